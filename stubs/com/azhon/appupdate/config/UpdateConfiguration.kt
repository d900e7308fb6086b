// Stand-in for the app updater's settings: the app sets none of them.
package com.azhon.appupdate.config

class UpdateConfiguration
