// Stand-in for the TBS (X5) file reader, a vendor SDK that is not served: the reader engine is not
// rebuilt; it reports the document types the in-app viewer page takes.
package com.tencent.tbs.reader;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsFileInterfaceImpl {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");

    public static boolean canOpenFileExt(String ext) {
        return ext != null && TYPES.contains(ext.toLowerCase(Locale.ROOT));
    }
}
