package models

typealias DownloadMission = download.model.DownloadMission
