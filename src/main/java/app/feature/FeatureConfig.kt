package app.feature

/** The feature switches under the name MainApplication imports. */
typealias FeatureConfig = config.FeatureConfig
