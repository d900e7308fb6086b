package com.lanlatra.novel.sharebean

/**
 * An empty class with no fields or methods.
 */
class IndexBookStoreHeatTag
