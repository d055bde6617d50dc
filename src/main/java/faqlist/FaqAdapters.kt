package faqlist

/** The full FAQ screen's names for the FAQ tab row and list adapters. */
typealias FaqCategoryAdapter = adapters.FaqTabAdapter
typealias FaqEntryAdapter = adapters.FaqContentAdapter
