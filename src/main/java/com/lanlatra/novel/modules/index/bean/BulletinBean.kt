/*
 * A bulletin with id, title and content; the id is read through id().
 */
package com.lanlatra.novel.modules.index.bean

class BulletinBean(private val id: Long, val title: String, val content: String) {

    fun id(): Long = id

}
