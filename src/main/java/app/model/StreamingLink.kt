/*
 * Room entity for the streaming_links table that can also travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and StreamingLinkCreator reads them back in
 * exactly that order, so both must change together. Enum fields are sent as their names. The
 * nested enums have lenient parsers that map unrecognised names to a fallback value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streaming_links")
data class StreamingLink(
        @PrimaryKey @ColumnInfo(name = "streaming_link_id") val id: Long,
        val url: String,
        val type: StreamingType,
        val format: AudioFormat?,
        @ColumnInfo(name = "is_default") val isDefault: Boolean,
        val description: String,
        @ColumnInfo(name = "radio_id") val radioId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(url)
            writeString(type.name)
            // A 0 or 1 marker comes before the format so the reader knows whether a name string
            // follows; a null format writes only 0.
            if (format == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(format.name)
            }
            // isDefault is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isDefault) 1 else 0)
            writeString(description)
            writeLong(radioId)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StreamingLink> = StreamingLinkCreator()
    }

    class StreamingLinkCreator : Parcelable.Creator<StreamingLink> {

        /**
         * Reads in writeToParcel's order; valueOf throws on an unknown enum name here, unlike the
         * lenient parse functions below.
         */
        override fun createFromParcel(parcel: Parcel): StreamingLink = parcel.run {
            StreamingLink(
                    readLong(),
                    readString()!!,
                    StreamingType.valueOf(readString()!!),
                    if (readInt() == 0) null else AudioFormat.valueOf(readString()!!),
                    readInt() != 0,
                    readString()!!,
                    readLong()
            )
        }

        override fun newArray(size: Int): Array<StreamingLink?> = arrayOfNulls(size)
    }

    enum class StreamingType {
        video, video_station, dacast, audio, webcam, fale, unsupported;

        // Unknown names fall back to unsupported
        companion object StreamingTypeParser {

            fun parse(value: String): StreamingType = try {
                StreamingType.valueOf(value)
            } catch (ignore: IllegalArgumentException) {
                unsupported
            }
        }
    }

    enum class AudioFormat { aac, mp3, web, mp4, m3u4, m3u8, unknown;

        // Missing or unknown names fall back to unknown
        companion object AudioFormatParser {

            fun parse(value: String?): AudioFormat = if (value == null) unknown else try {
                AudioFormat.valueOf(value)
            } catch (ignore: IllegalArgumentException) {
                unknown
            }
        }
    }
}
