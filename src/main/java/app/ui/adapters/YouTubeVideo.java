/*
 * Immutable value holding a video's title, link and thumbnail; two instances are equal and hash
 * alike when all three strings match.
 */
package app.ui.adapters;

import java.util.Objects;

public final class YouTubeVideo {
    public final String thumbnailUrl;
    public final String title;
    public final String videoUrl;

    public YouTubeVideo(String title, String videoUrl, String thumbnailUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YouTubeVideo)) {
            return false;
        }
        YouTubeVideo youTubeVideo = (YouTubeVideo) obj;
        // Fields are compared with Objects.equals, so two nulls in the same field count as equal.
        if (Objects.equals(this.title, youTubeVideo.title)) {
            if (Objects.equals(this.videoUrl, youTubeVideo.videoUrl)) {
                if (Objects.equals(this.thumbnailUrl, youTubeVideo.thumbnailUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order title, videoUrl, thumbnailUrl with multiplier 31. For
        // example, with field hashes 1, 2 and 3 it gives (1*31+2)*31+3 = 1026.
        return this.thumbnailUrl.hashCode() + (this.title.hashCode() * 31 + this.videoUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("YouTubeVideo(title=").append(this.title).append(", videoUrl=").append(this.videoUrl)
                .append(", thumbnailUrl=").append(this.thumbnailUrl).append(')').toString();
    }
}
