/*
 * Runs one of three actions, chosen by the mode given at construction, as a Runnable. Mode 0
 * copies the system xdpi into the app's display metrics and into every DisplayMetrics held by a
 * field of the system Resources object. It keeps the matching fields in q_2.b so that later runs
 * skip the reflective class walk. Mode 1 replaces the process-wide activity manager instance with
 * a dynamic proxy, and any other mode only shows a message through ToolBridge.
 */
package app.display

import bridge.ToolBridge
import core.SdkCore
import hook.ProxyHandler
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import common.AppContextProvider
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import kotlin.jvm.internal.q_2

/**
 * mode is only read in run and cannot change, so one instance always performs the same action each
 * time it runs.
 */
class DensityTask(@JvmField val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0->{
                //把系统xdpi同步到应用资源以及Resources中持有的所有DisplayMetrics
                val res= Resources.getSystem()
                val xDpi= Resources.getSystem().displayMetrics.xdpi
                res.displayMetrics.xdpi=xDpi
                // The app context's Resources is a separate object from the system one, so its
                // metrics need their own write.
                AppContextProvider.context().resources.displayMetrics.xdpi=xDpi

                // A null q_2.b means no walk has happened yet. The first run fills a new list
                // while it updates the metrics, and later runs take the else branch and reuse that
                // list.
                val cached=q_2.b
                if(cached==null) {
                    val fields=ArrayList<Field>()
                    q_2.b=fields

                    // Starts at the runtime class of the system Resources and climbs through its
                    // superclasses, because a DisplayMetrics field may be declared on a parent.
                    // The walk ends at the first class with no declared fields, or at the top of
                    // the chain.
                    var clazz: Class<*> = res.javaClass
                    var fs:Array<Field>? = clazz.getDeclaredFields()
                    while (true){
                        if(fs.isNullOrEmpty()){
                            break
                        }
                        for(f in fs!!){
                            // Matches fields whose declared type is DisplayMetrics or a supertype
                            // of it, such as Object. A value of another class fails the cast
                            // below, is caught, and is skipped like a null.
                            if(f.type.isAssignableFrom(DisplayMetrics::class.java)){
                                f.isAccessible=true
                                var v:DisplayMetrics?=null
                                try {
                                    v=f.get(res) as DisplayMetrics
                                }catch (e:Exception){}
                                if(v==null){
                                    continue
                                }

                                // A field is kept only if it held a non-null DisplayMetrics during
                                // the walk, so a field that was null on the first run is never
                                // visited again.
                                fields.add(f)

                                v.xdpi=xDpi
                            }
                        }

                        var tmp=clazz.getSuperclass()
                        if(tmp==null){
                            break
                        }

                        clazz=tmp
                        fs = clazz.getDeclaredFields()
                    }

                }else{
                    // The cached fields were made accessible during the walk, so get needs no
                    // further setup. A field that now holds null is passed over.
                    for(f in cached as ArrayList<Field>){
                        try{
                            val v=f.get(res) as DisplayMetrics?
                            if(v!=null){
                                v.xdpi=xDpi
                            }
                        }catch(e:Exception){e.printStackTrace()}
                    }
                }

            }
            1->{
                if(SdkCore.instance==null) {
                    SdkCore.initialize("")
                }

                //用代理替换IActivityManager单例
                try {
                    // Any Throwable, such as a class or field missing on a given release, is
                    // swallowed and leaves the original instance in place.
                    val cls: Class<*>
                    val field: Field
                    // Before Android O the singleton is ActivityManagerNative.gDefault, and from O
                    // on it is ActivityManager.IActivityManagerSingleton. Both are static
                    // android.util.Singleton objects, so get(null) reads them.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        cls = Class.forName("android.app.ActivityManagerNative");
                        field = cls.getDeclaredField("gDefault");
                    } else {
                        cls = Class.forName("android.app.ActivityManager");
                        field = cls.getDeclaredField("IActivityManagerSingleton");
                    }
                    field.setAccessible(true);
                    val value = field.get(null);

                    val f = Class.forName("android.util.Singleton").getDeclaredField("mInstance");
                    f.setAccessible(true);
                    // mInstance stays null until something first asks the Singleton for its value,
                    // and in that case no proxy is installed.
                    val iActivityManager=f.get(value);
                    if (iActivityManager != null) {
                        val iActivityManagerInterface=Class.forName("android.app.IActivityManager");

                        val handler = ProxyHandler()
                        handler.target = iActivityManager
                        // The proxy implements only IActivityManager and holds the original object
                        // as the handler target. Writing it into mInstance means later lookups
                        // through this singleton receive the proxy.
                        val proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), arrayOf<Class<*>>(iActivityManagerInterface), handler);
                        f.set(value, proxy);
                    }

                }catch (t:Throwable){}

            }
            else->{
                // Any mode other than 0 or 1 ends up here, and the numeric arguments are passed
                // through as written.
                ToolBridge.getInstance().showMessage(12,ToolBridge.getContext(), null, "正在前往浏览器下载", null, 0)
            }
        }
    }

}
