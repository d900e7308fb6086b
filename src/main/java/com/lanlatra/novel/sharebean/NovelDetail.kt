package com.lanlatra.novel.sharebean

/**
 * An empty bean class with no members at all.
 */
class NovelDetail
