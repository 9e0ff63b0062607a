// Stand-in for ctetin ExpandableTextView's link kinds (com.ctetin.expandabletextviewlibrary.app, not
// served by the registry). SELF is a "[text](value)" link written in the content.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    SELF
}
