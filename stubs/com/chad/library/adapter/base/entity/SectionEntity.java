// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project from its callers.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * A row of a BaseSectionQuickAdapter: a header (isHeader, header and, for this project,
 * header_content) or an item (t; header fields stay null).
 */
public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public T t;
    public String header;
    /** Extra header text used by this project (not part of the upstream 2.x class). */
    public String header_content;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(boolean isHeader, String header, String headerContent) {
        this(isHeader, header);
        this.header_content = headerContent;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
