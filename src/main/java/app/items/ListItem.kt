package app.items

typealias ListItem = app.model.ListItem
