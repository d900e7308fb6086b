package app.launch

import android.content.Context
import app.core.base.AppInitializer
import app.core.network.NetworkMonitor
import app.data.net.ApiClient
import com.lanlatra.repository.bean.AppConfig
import com.lanlatra.repository.bean.OSSUrlBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 远程配置加载器
 * 从OSS拉取远程配置并更新本地AppConfig
 */
class RemoteConfigLoader : AppInitializer {

    // 远程配置服务接口
    interface RemoteConfigService {

        // 获取应用配置
        @GET("static/config/{appid}.json")
        fun fetchAppConfig(@Path("appid") appId: String): Observable<OSSUrlBean>

    }

    override fun isPriority(): Boolean {
        return true
    }

    // 执行配置加载
    override fun execute(context: Context, callback: () -> Unit) {
        // Offline, the callback runs once and neither config is fetched or updated.
        if (!NetworkMonitor.isNetworkAvailable()) {
            callback.invoke()
            return
        }

        // The system property points the OSS base URL at another server, such as one on this machine.
        val baseUrl = System.getProperty("novel.oss.url", "https://config-prod.oss.example/")

        val service: RemoteConfigService = ApiClient.get(baseUrl).create(RemoteConfigService::class.java)

        // 拉取远程配置
        service
            .fetchAppConfig("101")
            .subscribe(object : Observer<OSSUrlBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(data: OSSUrlBean) {
                    OSSUrlBean.update(data)
                    // The OSS bean is updated first. The callback then runs from
                    // AppConfig.update's completion.
                    loadRemoteConfig(callback)
                }

                override fun onError(e: Throwable) {
                    // 拉取失败
                    loadRemoteConfig(callback)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The callback runs only when AppConfig.update invokes it. The second argument is
     * always true here.
     */
    private fun loadRemoteConfig(callback: () -> Unit) {
        // 更新AppConfig的远程配置
        AppConfig.update(callback, true)
    }

}
