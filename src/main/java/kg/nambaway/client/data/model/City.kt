package kg.nambaway.client.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tenant city as stored in the `city` table. polygon holds the city's reception area in the
 * string form of its list of [lat, lon] points.
 */
@Entity(tableName = "city")
data class City(
    @ColumnInfo(name = "city_id") var cityId: String = "",
    @ColumnInfo(name = "city_name") var cityName: String = "",
    @ColumnInfo(name = "lat") var lat: Double = 0.0,
    @ColumnInfo(name = "lon") var lon: Double = 0.0,
    @ColumnInfo(name = "currency") var currency: String = "",
    @ColumnInfo(name = "phone") var phone: String = "",
    @ColumnInfo(name = "polygon") var polygon: String = ""
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
