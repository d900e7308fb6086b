package com.lanlatra.novel.sharebean

/**
 * An empty bean class; it holds no data.
 */
class LastReadBook
