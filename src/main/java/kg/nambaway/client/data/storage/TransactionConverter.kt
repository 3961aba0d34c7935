package kg.nambaway.client.data.storage

/**
 * Type-converter holder named by AppDatabase's @TypeConverters. The DAO implementations bind and
 * read every column directly (none asks for a converter in getRequiredConverters), so it declares
 * no @TypeConverter method yet; add them here when an entity gets a column of a non-SQLite type.
 */
class TransactionConverter
