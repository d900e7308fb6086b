/*
 * A view contract for the main screen whose three methods each receive one index bean and a
 * boolean.
 */
package app.novel.main.index.contract

import com.lanlatra.novel.modules.index.bean.BulletinBean
import com.lanlatra.novel.modules.index.bean.ReadToTalBean
import com.lanlatra.novel.modules.index.bean.UpdateBean

interface MainView {

    fun I(bulletin: BulletinBean, canClickOutsideToDismiss: Boolean)

    fun O(packageInfo: UpdateBean, forceCheck: Boolean)

    fun s0(readTotal: ReadToTalBean, flag: Boolean)

}
