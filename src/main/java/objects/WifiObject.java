/*
 * A Parcelable value for one scanned network, holding its sid and security label, so it can travel
 * inside an Intent extra between screens.
 */
package objects;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiObject implements Parcelable {
    private final String sid;
    private final String securityType;

    public WifiObject(String sid, String securityType) {
        this.sid = sid;
        this.securityType = securityType;
    }

    public String getSid() {
        return sid;
    }

    public String getSecurityType() {
        return securityType;
    }

    // The main screen's list shows this.
    @Override
    public String toString() {
        return sid + " (" + securityType + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(securityType);
    }

    public static final Creator<WifiObject> CREATOR = new Creator<WifiObject>() {
        @Override
        public WifiObject createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes sid,
            // matching the order writeToParcel writes; swapping either side would swap the two
            // fields.
            return new WifiObject(in.readString(), in.readString());
        }

        @Override
        public WifiObject[] newArray(int size) {
            return new WifiObject[size];
        }
    };
}
