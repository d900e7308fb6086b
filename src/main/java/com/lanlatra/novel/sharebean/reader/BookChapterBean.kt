package com.lanlatra.novel.sharebean.reader

/**
 * An empty bean class with no fields or methods.
 */
class BookChapterBean
