package com.app.peshkariki.Dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.dao.BankCardDao;
import app.dao.InstructionOrderDao;
import app.dao.InstructionOrderDaoImpl;
import app.dao.MyOrderCourierDao;
import app.dao.MyOrderCourierDaoImpl;
import app.dao.NotificationDao;
import app.dao.SettingsDao;
import app.dao.TicketDao;
import app.dao.TicketItemsConverter;
import com.app.peshkariki.Model.BankCard;
import com.app.peshkariki.Model.InstructionModelDao;
import com.app.peshkariki.Model.MyOrderDaoModel;
import com.app.peshkariki.Model.Notification;
import com.app.peshkariki.Model.Settings;
import com.app.peshkariki.Model.Ticket.Ticket2;

/**
 * The app's Room database. Room builds {@link AppDatabase_Impl}, found by its name beside this
 * class; the DAOs AppDatabase_Impl does not hand out are created here over the same database.
 */
@Database(
        entities = {Settings.class, Ticket2.class, MyOrderDaoModel.class, InstructionModelDao.class,
                BankCard.class, Notification.class},
        version = 52)
@TypeConverters(TicketItemsConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_database";

    // Volatile, so a thread that sees the field set also sees the fully built database.
    private static volatile AppDatabase instance;

    private volatile MyOrderCourierDao myOrderCourierDao;

    private volatile InstructionOrderDao instructionOrderDao;

    /**
     * One database per process. Callers read the settings row on the main thread (the activity's
     * settings, logout), so main-thread queries are allowed; a file from a version with no
     * migration path is recreated.
     */
    @NonNull
    public static AppDatabase getInstance(@NonNull Context context) {
        // Double-checked locking: only the first caller builds the database, and later calls skip
        // the lock.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context, so the process-wide instance holds no activity; the
                    // destructive fallback drops the old rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract SettingsDao getSettingsDao();

    public abstract TicketDao getTicketDao();

    public abstract NotificationDao getNotificationDao();

    public abstract BankCardDao getBankCardDao();

    // Created once per database, with the same double-checked locking as getInstance.
    public MyOrderCourierDao getMyOrderCourierDao() {
        if (myOrderCourierDao == null) {
            synchronized (this) {
                if (myOrderCourierDao == null) {
                    myOrderCourierDao = new MyOrderCourierDaoImpl(this);
                }
            }
        }
        return myOrderCourierDao;
    }

    public InstructionOrderDao getInstructionOrderDao() {
        if (instructionOrderDao == null) {
            synchronized (this) {
                if (instructionOrderDao == null) {
                    instructionOrderDao = new InstructionOrderDaoImpl(this);
                }
            }
        }
        return instructionOrderDao;
    }
}
