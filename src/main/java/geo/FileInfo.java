package geo;

/** Where a photo or video was shot, as the upload call sends it (X-Latitude, X-Longitude); "" when unknown. */
public final class FileInfo {
    public final String latitude;
    public final String longitude;

    public FileInfo(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
