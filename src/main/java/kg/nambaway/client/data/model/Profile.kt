/*
 * Holds one client profile as a Room row, with personal details in the constructor and account,
 * payment, tenant, map and app settings as body properties. Each @ColumnInfo name is the column
 * that ProfileDao_Impl binds on write and looks up by name on read, so renaming one means changing
 * both. All defaults are empty or zero, which lets the DAO build an object with the no-argument
 * constructor and then fill it through setters.
 */
package kg.nambaway.client.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The client's stored profile: one row of the `profile` table. Text columns default to empty
 * strings and number columns to 0, so a freshly made profile can be inserted as it is.
 */
@Entity(tableName = "profile")
class Profile(
    @ColumnInfo(name = "client_id") var clientId: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "surname") var surname: String = "",
    @ColumnInfo(name = "patronymic") var patronymic: String = "",
    @ColumnInfo(name = "birth") var birth: String = "",
    @ColumnInfo(name = "photo") var photo: String = "",
    @ColumnInfo(name = "email") var email: String = ""
) {
    /**
     * Left at 0, this key becomes NULL through the DAO's nullif(?, 0), so SQLite assigns the next
     * key and insertProfile returns it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "phone")
    var phone: String = ""

    @ColumnInfo(name = "phone_mask")
    var phoneMask: String = ""

    @ColumnInfo(name = "country")
    var country: String = ""

    @ColumnInfo(name = "country_code")
    var countryCode: String = ""

    @ColumnInfo(name = "city_id")
    var cityId: String = ""

    @ColumnInfo(name = "balance_value")
    var balanceValue: String = ""

    @ColumnInfo(name = "credit_limit")
    var creditLimit: String = ""

    @ColumnInfo(name = "balance_currency")
    var balanceCurrency: String = ""

    @ColumnInfo(name = "bonus_value")
    var bonusValue: String = ""

    @ColumnInfo(name = "payment_type")
    var paymentType: String = ""

    @ColumnInfo(name = "pan")
    var pan: String = ""

    @ColumnInfo(name = "company")
    var company: String = ""

    /**
     * Stored as an integer column: the DAO writes 1 for true and 0 for false, and reads any
     * non-zero value back as true.
     */
    @ColumnInfo(name = "authorized")
    var authorized: Boolean = false

    @ColumnInfo(name = "color_id")
    var colorID: Int = 0

    @ColumnInfo(name = "theme_id")
    var themeId: Int = 0

    @ColumnInfo(name = "tenant_id")
    var tenantId: String = ""

    /** Map provider code, one of AppParams.ALL_MAPS. */
    @ColumnInfo(name = "map")
    var map: Int = 0

    /** 1 when bonuses may pay for orders, 0 otherwise. */
    @ColumnInfo(name = "payment_bonus")
    var paymentBonus: Int = 0

    @ColumnInfo(name = "bonus_id")
    var bonusId: Int = 0

    @ColumnInfo(name = "bonus_uds_state")
    var bonusUdsState: Int = 0

    @ColumnInfo(name = "first_sign")
    var firstSign: Int = 0

    /** Device clock minus server clock, in milliseconds. */
    @ColumnInfo(name = "inaccuracy")
    var inaccuracy: Long = 0

    /** "base" or "company". */
    @ColumnInfo(name = "client_type")
    var clientType: String = ""

    @ColumnInfo(name = "calendar")
    var calendar: Int = 0

    @ColumnInfo(name = "api_key")
    var apiKey: String = ""

    @ColumnInfo(name = "app_id")
    var appId: String = ""

    @ColumnInfo(name = "android_url")
    var androidUrl: String = ""

    @ColumnInfo(name = "ios_url")
    var iosUrl: String = ""

    @ColumnInfo(name = "language")
    var language: String = ""

    /**
     * The text names only eight fields (id, clientId, name, surname, cityId, tenantId, authorized,
     * language); phone, email, pan, apiKey and the balance fields never appear in it.
     */
    override fun toString(): String {
        return "Profile(id=$id, clientId='$clientId', name='$name', surname='$surname', cityId='$cityId', tenantId='$tenantId', authorized=$authorized, language='$language')"
    }
}
