// Stand-in for the app's server, written for tests and the start: reads multipart uploads.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds one named part of a multipart/form-data body.
 */
final class Multipart {

    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    private Multipart() {
    }

    /** The part with that name, or null. */
    static Part part(String contentType, byte[] body, String name) {
        if (contentType == null) {
            return null;
        }
        Matcher boundaryMatcher = BOUNDARY.matcher(contentType);
        if (!boundaryMatcher.find()) {
            return null;
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // skip CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                return null;
            }
            int headersEnd = indexOf(body, headerEnd, partStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                Matcher nameMatcher = NAME.matcher(headers);
                if (nameMatcher.find() && nameMatcher.group(1).equals(name)) {
                    Matcher fileNameMatcher = FILE_NAME.matcher(headers);
                    Matcher typeMatcher = CONTENT_TYPE.matcher(headers);
                    byte[] bytes = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2); // CRLF before delimiter
                    return new Part(fileNameMatcher.find() ? fileNameMatcher.group(1) : name,
                            typeMatcher.find() ? typeMatcher.group(1) : "application/octet-stream", bytes);
                }
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
