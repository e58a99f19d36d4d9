/*
 * Builds display labels for media tracks from a Format's language, role flags, dimensions, channel
 * count and bitrate, joining the non-empty pieces with the exo_item_list string resource.
 * getTrackLabel picks a track type, from the MIME type or by inference, then combines
 * getRoleFlagsLabel and getLanguageLabel with resolution, channel and bitrate text, and falls back
 * to an unknown label. The same object also wraps resource handles with its Resources and, as a
 * loader factory, returns a ResourceLoader whose delegate depends on kind; kind is read nowhere
 * else.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Locale;

import drawable.LazyDrawableResource;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UnitLoader;
import loadoptions.LoadOptions;
import androidx.media3.common.Format;
import media.MimeTypeUtil;
import platform.DecoderFlags;
import resource.ResourceHandle;
import transcoder.Transcoder;

public final class ResourceLabelFormatter implements ResourceTransformer, LoaderFactory, Transcoder {
    public final int kind;
    public final Resources resources;

    public ResourceLabelFormatter(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * An empty or "und" language gives no name. Below API 21 the tag goes through the Locale
     * constructor instead of forLanguageTag, and below API 24 the default locale stands in for the
     * display-category one. The name and the role flags label are joined, and only when both are
     * empty does format.label, or finally an empty string, come back.
     */
    public String getLanguageLabel(Format format) {
        String displayName;
        String language = format.language;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            displayName = "";
        } else {
            int sdkInt = DecoderFlags.sdkInt;
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            displayName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases just the first code point in the display locale, so a leading
                    // surrogate pair stays whole and the rest of the name is unchanged.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException ignored) {
                    // Keep the name without capitalisation
                }
            } else {
                displayName = "";
            }
        }
        String joined = joinNonEmpty(displayName, getRoleFlagsLabel(format));
        if (!TextUtils.isEmpty(joined)) {
            return joined;
        }
        String label = format.label;
        return !TextUtils.isEmpty(label) ? label : "";
    }

    /**
     * Each set bit appends its string in a fixed order: 2, 4, 8, then either of 64 or 1024 (mask
     * 1088). For roleFlags 10, the alternate and commentary strings are joined; roleFlags 0 gives
     * an empty string.
     */
    public String getRoleFlagsLabel(Format format) {
        int alternate = format.roleFlags & 2;
        Resources resources = this.resources;
        String string = alternate != 0 ? resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_role_alternate) : "";
        int roleFlags = format.roleFlags;
        if ((roleFlags & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(string, resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_role_closed_captions)) : string;
    }

    public String getTrackLabel(Format format) {
        int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        // Without a type from the MIME type, infer it from the codecs and the format fields
        if (trackType == -1) {
            String codecs = format.codecs;
            String videoType = null;
            if (codecs != null) {
                // Trims, then splits on commas with optional surrounding whitespace, so "a , b"
                // yields a and b; limit -1 keeps trailing empty entries.
                for (String codec : TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1)) {
                    String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoType = mimeType;
                        break;
                    }
                }
            }
            if (videoType == null) {
                String audioType = null;
                if (codecs != null) {
                    for (String codec : TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1)) {
                        String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioType = mimeType;
                            break;
                        }
                    }
                }
                if (audioType != null) {
                    trackType = 1;
                } else if (width != -1 || height != -1) {
                    trackType = 2;
                } else if (channelCount == -1 && format.sampleRate == -1) {
                    trackType = -1;
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = this.resources;
        int bitrate = format.bitrate;
        String trackLabel;
        if (trackType == 2) {
            String roleFlagsLabel = getRoleFlagsLabel(format);
            String resolution = (width == -1 || height == -1) ? "" : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
            // Bitrate is shown in megabits, e.g. 2500000 becomes 2.5 before formatting.
            String bitrateLabel = bitrate == -1 ? "" : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            trackLabel = joinNonEmpty(roleFlagsLabel, resolution, bitrateLabel);
        } else if (trackType == 1) {
            String languageLabel = getLanguageLabel(format);
            String channels = "";
            // Channel text: 1 is mono, 2 stereo, 6 or 7 the 5.1 string, 8 the 7.1 string, and any
            // other count of 3 or more the generic surround string; 0 and -1 add nothing.
            if (channelCount != -1 && channelCount >= 1) {
                channels = channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_surround) : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_surround_7_point_1) : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_stereo) : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_mono);
            }
            String bitrateLabel = bitrate == -1 ? "" : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            trackLabel = joinNonEmpty(languageLabel, channels, bitrateLabel);
        } else {
            // Types other than 1 and 2, -1 included, use the language label alone.
            trackLabel = getLanguageLabel(format);
        }
        if (trackLabel.length() != 0) {
            return trackLabel;
        }
        // Reached only when every piece was empty. A language of "und" with no format.label ends
        // up here as the argument of exo_track_unknown_name, while a null or blank language gives
        // plain exo_track_unknown.
        String language = format.language;
        return (language == null || language.trim().isEmpty()) ? resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_unknown) : resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_track_unknown_name, language);
    }

    /**
     * Null in gives null out; otherwise the handle is wrapped with this formatter's Resources, and
     * options is not read.
     */
    @Override
    public ResourceHandle wrapWithResources(ResourceHandle resource, LoadOptions options) {
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(this.resources, resource);
    }

    /**
     * Empty parts are skipped and each further part is folded in through exo_item_list, so ("a",
     * "", "b") formats a with b. No parts gives an empty string, and a null part throws
     * NullPointerException.
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                joined = TextUtils.isEmpty(joined) ? part : this.resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.exo_item_list, joined, part);
            }
        }
        return joined;
    }

    /**
     * kind 1 uses the registry's Uri-to-AssetFileDescriptor loader as delegate, kind 2 its
     * Uri-to-InputStream loader, and any other value UnitLoader.INSTANCE.
     */
    @Override
    public Loader buildLoader(LoaderRegistry registry) {
        switch (kind) {
            case 1:
                return new ResourceLoader(this.resources, registry.build(Uri.class, AssetFileDescriptor.class));
            case 2:
                return new ResourceLoader(this.resources, registry.build(Uri.class, InputStream.class));
            default:
                return new ResourceLoader(this.resources, UnitLoader.INSTANCE);
        }
    }

    /**
     * Sets kind to 0, so buildLoader takes the UnitLoader branch; getClass() throws
     * NullPointerException at once for null resources, a check the two-argument constructor does
     * not make.
     */
    public ResourceLabelFormatter(Resources resources) {
        this.kind = 0;
        resources.getClass();
        this.resources = resources;
    }
}
