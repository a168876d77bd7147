/*
 * Provides the local storage objects as singletons: the database, the DAOs taken from it, the
 * default SharedPreferences and an order StateHolder. Each DAO is obtained from the single
 * AppDatabase instance.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.dao.InstructionOrderDao
import app.dao.MyOrderCourierDao
import app.dao.NotificationDao
import app.dao.SettingsDao
import app.dao.TicketDao
import app.orders2.StateHolder
import com.app.peshkariki.Dao.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Singleton
    @Provides
    fun provideHelper(
        context: Context
    ): StateHolder {
        // This is app.orders2.StateHolder, a different type from the app.api.StateHolder bound in
        // NetworkModule, so the two bindings do not clash. The context parameter is not used.
        return StateHolder()
    }

    @Singleton
    @Provides
    fun provideDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideMyOrderCourierDao(database: AppDatabase): MyOrderCourierDao {
        return database.getMyOrderCourierDao()
    }

    @Singleton
    @Provides
    fun provideInstructionOrderDao(database: AppDatabase): InstructionOrderDao {
        return database.getInstructionOrderDao()
    }

    @Singleton
    @Provides
    fun provideNotificationDao(database: AppDatabase): NotificationDao {
        return database.getNotificationDao()
    }

    @Singleton
    @Provides
    fun provideSettingsDao(database: AppDatabase): SettingsDao {
        return database.getSettingsDao()
    }

    @Singleton
    @Provides
    fun providePreferences(
        context: Context
    ): SharedPreferences {
        // This is the same preferences instance that NetworkModule reads for "token" and "apiUrl".
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    fun provideTicketDao(database: AppDatabase): TicketDao {
        return database.getTicketDao()
    }

}
