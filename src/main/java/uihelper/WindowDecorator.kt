package uihelper

/** The full FAQ screen's name for the decor view helper. */
typealias WindowDecorator = decor.DecorViewHelper
