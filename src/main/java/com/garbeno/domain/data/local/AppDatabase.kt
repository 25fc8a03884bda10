/*
 * Defines the Room database that holds radios and six kinds of child rows, each table reached
 * through its own DAO property; create builds it from the application context under one file name.
 */
package com.garbeno.domain.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.model.AppView
import app.model.EmailField
import app.model.MessageConfig
import app.model.MoreItem
import app.model.Radio
import app.model.RadioContact
import app.model.StreamingLink

import com.garbeno.domain.ContactTypeConverter
import com.garbeno.domain.DestinationConverter

/**
 * Schema version 1 with no exported schema file; the destructive fallback in create covers any
 * later version change.
 */
@Database(
    entities = [
        Radio::class,
        RadioContact::class,
        StreamingLink::class,
        MessageConfig::class,
        EmailField::class,
        MoreItem::class,
        AppView::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Enum values are stored as text: StreamingLink's through DbConverters, contact types and
 * destinations by their value strings.
 */
@TypeConverters(DbConverters::class, ContactTypeConverter::class, DestinationConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val radioDao: RadioDao
    abstract val contactsDao: RadioContactDao
    abstract val streamingLinkDao: StreamingLinkDao
    abstract val messageConfigDao: MessageConfigDao
    abstract val emailFieldDao: EmailFieldDao
    abstract val moreItemDao: MoreItemDao
    abstract val appViewDao: AppViewDao

    companion object {
        @JvmStatic
        fun create(context: Context): AppDatabase {
            // Using applicationContext keeps the database from holding an Activity. With
            // destructive fallback, a version change that has no migration drops and recreates
            // every table, so stored radios are lost.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database.db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
