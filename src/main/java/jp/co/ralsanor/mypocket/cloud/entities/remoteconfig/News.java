/*
 * Notice entry mapped by Gson through SerializedName (page_link, publish_date, title).
 * formatPublishDate decides whether and how its date is shown: it returns a normalized date
 * string, or null when the date is missing, unparseable or still in the future.
 */
package jp.co.ralsanor.mypocket.cloud.entities.remoteconfig;

import com.google.gson.annotations.SerializedName;

import f8.g_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import n8.m_2;

/**
 * お知らせ情報モデル.
 */
public final class News {
    @SerializedName("page_link")
    private String pageLink;
    @SerializedName("publish_date")
    private String publishDate;
    private String title;

    public final String formatPublishDate() {
        String publishDate = this.publishDate;
        if (publishDate == null) {
            return null;
        }
        if (m_2.K(publishDate)) {
            return null;
        }
        // Parsing, formatting and today's date all use the yyyy.MM.dd pattern in the Tokyo time
        // zone, so the two strings can be compared directly.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over into a
            // valid date, and text after a matching prefix is ignored. Reformatting then yields a
            // normalized string; for example, a one-digit month gains its leading zero.
            final Date parse = simpleDateFormat.parse(this.publishDate);
            if (parse == null) {
                return null;
            }
            final String format = simpleDateFormat.format(parse);
            final String format2 = simpleDateFormat.format(Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN).getTime());
            g_2.b(format);
            // Zero-padded year, month and day, in that order, make string order match date order.
            // A negative compareTo therefore means today is before the publish date, and the
            // notice is hidden.
            if (format2.compareTo(format) < 0) {
                return null;
            }
            return simpleDateFormat.format(parse);
        }
        catch (ParseException ex) {
            return null;
        }
    }

    public final String getPageLink() {
        return this.pageLink;
    }

    public final String getPublishDate() {
        return this.publishDate;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        final String publishDate = this.publishDate;
        final String title = this.title;
        final String pageLink = this.pageLink;
        final StringBuilder sb = new StringBuilder("News(publishDate=");
        sb.append(publishDate);
        sb.append(", title=");
        sb.append(title);
        sb.append(", pageLink=");
        return A0.b_2.q(sb, pageLink, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof News)) {
            return false;
        }
        final News news = (News)obj;
        return g_2.a(this.publishDate, news.publishDate) && g_2.a(this.title, news.title) && g_2.a(this.pageLink, news.pageLink);
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, and the running total is multiplied by 31 before each next field
        // is added.
        final String publishDate = this.publishDate;
        int hashCode;
        if (publishDate == null) {
            hashCode = 0;
        }
        else {
            hashCode = publishDate.hashCode();
        }
        final String title = this.title;
        int hashCode2;
        if (title == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = title.hashCode();
        }
        final String pageLink = this.pageLink;
        int hashCode3;
        if (pageLink != null) {
            hashCode3 = pageLink.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }
}
