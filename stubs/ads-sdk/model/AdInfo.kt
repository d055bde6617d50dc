// Stand-in for the ad SDK's ad description under the name some callers import: the ads-sdk stand-in's AdInfo.
package model

typealias AdInfo = admodel.AdInfo
