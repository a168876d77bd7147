/*
 * Supplies the application Context and one app-wide CoroutineScope as singletons.
 */
package app.di2

import android.content.Context
import com.app.peshkariki.MyApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class AppModule(private val application: MyApplication) {
    @Provides
    @Singleton
    fun provideAppContext(): Context = application.applicationContext

    /**
     * The SupervisorJob means a failing child coroutine does not cancel its siblings.
     */
    @Provides
    @Singleton
    fun provideScope(): CoroutineScope =
        SupervisorJob().let { CoroutineScope(it) }

}
