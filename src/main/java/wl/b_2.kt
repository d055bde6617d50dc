package wl

/** The hidden-string call under the name the debug motto screen uses: [app.resource2.StringDecoder.a]. */
typealias b_2 = app.resource2.StringDecoder
