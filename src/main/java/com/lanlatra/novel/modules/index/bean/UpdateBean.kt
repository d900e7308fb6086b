/*
 * An app update: version name, description and the APK download URL.
 */
package com.lanlatra.novel.modules.index.bean

class UpdateBean(val versionName: String, val description: String, val apkUrl: String)
