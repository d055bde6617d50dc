package androidx.appcompat.widget.actionplayview

/** The exercise player view under the name this package's callers import. */
typealias ActionPlayView = com.cytevex.widget.ActionPlayView
