package app.feature.event

/** Receives the events the feature modules send (domain, message). */
interface FeatureEventListener {
    fun onEvent(domain: String, msg: String)
}
