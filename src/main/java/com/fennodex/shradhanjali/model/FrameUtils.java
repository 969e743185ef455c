/*
 * Bundles two ints, frame and previewFrame, with three strings, authorName, siteName and url; the
 * constructor sets all five and each has a setter to replace it.
 */
package com.fennodex.shradhanjali.model;

public class FrameUtils {
    private int frame;
    private int previewFrame;
    private String authorName;
    private String siteName;
    private String url;

    /**
     * Takes all five values in one call and checks none of them, so null strings and any int value
     * are stored as given.
     */
    public FrameUtils(int frame, int previewFrame, String authorName, String siteName, String url) {
        this.frame = frame;
        this.previewFrame = previewFrame;
        this.authorName = authorName;
        this.siteName = siteName;
        this.url = url;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getFrame() {
        return frame;
    }

    public int getPreviewFrame() {
        return previewFrame;
    }

    public String getSiteName() {
        return siteName;
    }

    /**
     * Returns the stored url string unchanged; nothing in this class parses it or checks its form.
     */
    public String getUrl() {
        return url;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setPreviewFrame(int previewFrame) {
        this.previewFrame = previewFrame;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
