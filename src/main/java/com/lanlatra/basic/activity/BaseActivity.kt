/*
 * An open Activity subclass with no members of its own.
 */
package com.lanlatra.basic.activity

import android.app.Activity

open class BaseActivity : Activity()
