package com.lanlatra.novel.sharebean

/**
 * An empty bean class with no fields or methods.
 */
class BookDownload
