package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixlevio.common.application.LocoApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import app.ui.extensions.ViewUtilsKt;

public abstract class FileUtils {
    public static Comparator fileNameComparator ;
    public static FileFilter visibleFileFilter ;
    public static FileFilter directoryFilter ;

    static {
        // Compares File objects by their names after ViewUtilsKt.toLowerCaseLocalized, so sorting
        // ignores case; compare casts both arguments, so sorting anything other than File objects
        // throws ClassCastException.
        FileUtils.fileNameComparator = new Comparator() {
            public int compareFiles(final File f1, final File f2) {
                return ViewUtilsKt.toLowerCaseLocalized(f1.getName()).compareTo(ViewUtilsKt.toLowerCaseLocalized(f2.getName()));
            }
            @Override
            public int compare(final Object f1, final Object f2) {
                return this.compareFiles((File)f1, (File)f2);
            }
        };
        // Accepts only regular files whose name does not start with a dot, so hidden files and
        // directories are dropped from listings.
        FileUtils.visibleFileFilter = new FileFilter() {
            @Override
            public boolean accept(final File pathName) {
                final String name = pathName.getName();
                return pathName.isFile() && !name.startsWith(".");
            }
        };
        // The directory counterpart of visibleFileFilter: directories only, again skipping names
        // that start with a dot.
        FileUtils.directoryFilter = new FileFilter() {
            @Override
            public boolean accept(final File pathName) {
                final String name = pathName.getName();
                return pathName.isDirectory() && !name.startsWith(".");
            }
        };
    }

    /**
     * Creates missing parent directories and the destination first, then copies every byte of src
     * from position 0 through file channels. Opening a FileOutputStream truncates dst, so an
     * existing file is overwritten rather than appended to. IOExceptions propagate to the caller,
     * and the finally block still closes whichever channels were opened.
     */
    public static void copyFile(final File src, final File dst) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static File createImageFile(final Context context) {
        // The timestamp pattern is year, month, day, an underscore, then hour, minute, second,
        // formatted in the app's current locale from LocaleHelper rather than the JVM default.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", LocaleHelper.INSTANCE.getCurrentLocale()).format(new Date());
        final String imageFileName = "IMG_" + timeStamp + "_";
        final File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile appends generated characters after the IMG_ prefix and adds .jpg, so
            // two calls in the same second still get distinct files. An IOException is only
            // printed, and the method then returns null.
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Returns a newly created empty file in directory, or null when fileName is null or the file
     * cannot be created. On a name clash the name is split into a base and a suffix at lastDot,
     * and counters are tried in order: base(1)suffix, then base(2)suffix, until a free name is
     * found.
     */
    private static File createUniqueFile(final String fileName, final File directory) {
        File nextFile = null;
        if (fileName == null) {
            return null;
        }
        nextFile = new File(directory, fileName);
        if (nextFile.exists()) {
            String suffix = "";
            String name = fileName;
            final int lastDot = name.lastIndexOf(46);
            // The split only happens when lastDot is past index 0. A name whose only such
            // character is its first, or that has none, gets the counter appended to the whole
            // name with an empty suffix.
            if (lastDot > 0) {
                name = fileName.substring(0, lastDot);
                suffix = fileName.substring(lastDot);
            }
            int counter = 0;
            while (nextFile.exists()) {
                ++counter;
                nextFile = new File(directory, name + '(' + counter + ')' + suffix);
            }
        }
        try {
            // createNewFile returning false means another file took the name between the exists
            // check and creation; that case returns null rather than retrying.
            if (!nextFile.createNewFile()) {
                return null;
            }
        }
        catch (IOException e) {
            return null;
        }
        return nextFile;
    }

    public static Uri getTempPhotoUri(final Context context) {
        // Only builds a file URI in the cache directory, named with the current time in
        // milliseconds; no file is created here.
        final File tempPhoto = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(tempPhoto);
    }

    /**
     * Returns the _data value of the first row the resolver gives for uri, or null when there is
     * no row. If the query throws, it falls back to uri.getPath(), but only when that path names
     * an existing file. The cursor is closed in every case.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String)null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            if (uri != null && uri.getPath() != null && new File(uri.getPath()).exists()) {
                return uri.getPath();
            }
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File getDocumentsCacheDir(final Context context) {
        // The documents subdirectory of the cache is created on demand, so every caller gets a
        // directory that exists unless mkdirs fails.
        final File cache  = new File(context.getCacheDir(), "documents");
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Returns the suffix from the last "." inclusive. For example, "a.tar.gz" gives ".gz", a name
     * without a dot gives "", and null gives null.
     */
    public static String getFileExtension(final String file) {
        if (file == null) {
            return null;
        }
        final int lastDot = file.lastIndexOf(".");
        if (lastDot >= 0) {
            return file.substring(lastDot);
        }
        return "";
    }

    public static File getFileFromUri(final Context context, final Uri uri) {
        if (uri != null) {
            String path = null;
            // API 30 (R) and above always copy the document into the cache instead of resolving a
            // filesystem path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                path = saveDocumentToCache(context, uri);
            }
            else {
                path = getPathFromUri(context, uri);
            }
            // getFileFromUri returns null when no path is found or the path is an http or https
            // address.
            if (path != null && isLocalPath(path)) {
                return new File(path);
            }
        }
        return null;
    }

    private static String getDisplayName(final Context context, final Uri uri) {
        String fileName;
        // A null MIME type from the resolver means the name is taken from the resolved path, or
        // else from the URI string's last path component. Otherwise the _display_name column of
        // the first row is used.
        if (context.getContentResolver().getType(uri) == null) {
            final String path = getPathFromUri(context, uri);
            if (path == null) {
                fileName = getLastPathComponent(uri.toString());
            }
            else {
                final File file = new File(path);
                fileName = file.getName();
            }
        }
        else {
            final Cursor cursor = context.getContentResolver().query(uri, (String[])null, (String)null, (String[])null, (String)null);
            if (cursor != null) {
                final int index = cursor.getColumnIndex("_display_name");
                cursor.moveToFirst();
                fileName = cursor.getString(index);
                cursor.close();
            }
            else {
                fileName = null;
            }
        }
        return fileName;
    }

    /**
     * Reads _display_name from the first row and sanitizes it with toCacheFileName. It then
     * streams the content into a cache file of that name in 4096-byte chunks, overwriting any file
     * already there, and returns its absolute path. It returns null for an unusable name or an
     * IOException, and falls back to getPathFromUri when the query gives no cursor.
     */
    private static String saveDocumentToCache(final Context context, final Uri uri) {
        final Cursor cursor = context.getContentResolver().query(uri, (String[])null, (String)null, (String[])null, (String)null);
        if (cursor != null) {
            cursor.moveToFirst();
            final int nameIndex = cursor.getColumnIndex("_display_name");
            final String fileName = toCacheFileName(cursor.getString(nameIndex));
            cursor.close();
            if (fileName == null) {
                return null;
            }
            final File outputFile = new File(context.getCacheDir(), fileName);
            try (final InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 final FileOutputStream dst = new FileOutputStream(outputFile)) {
                final byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    dst.write(buffer, 0, bytesRead);
                }
                dst.flush();
                return outputFile.getAbsolutePath();
            }
            catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return getPathFromUri(context, uri);
    }

    /**
     * Keeps only the last path component of the display name and rejects empty, "." and ".." so
     * the cache file always lands directly inside the cache directory.
     */
    private static String toCacheFileName(final String displayName) {
        final String name = getLastPathComponent(displayName);
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }

    /**
     * Inserts the bitmap into MediaStore images with an empty title. If the insert returns null or
     * throws, Uri.parse("") is returned instead of null.
     */
    public static Uri saveBitmap(final Bitmap bitmap) {
        String uri = "";
        try {
            uri = MediaStore.Images.Media.insertImage(LocoApplication.getInstance().getContentResolver(), bitmap, "", (String)null);
            if (uri == null) {
                uri = "";
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.parse(uri);
    }

    /**
     * Returns the text after the last occurrence of the searched character. When the character is
     * absent, lastIndexOf gives -1, so the whole string is returned.
     */
    public static String getLastPathComponent(final String filePath) {
        if (filePath == null) {
            return null;
        }
        final int lastSlashIndex = filePath.lastIndexOf(47);
        return filePath.substring(lastSlashIndex + 1);
    }

    /**
     * Resolves a filesystem path by URI kind: external storage, downloads and media documents,
     * then plain content and file URIs. Any case it does not handle returns null.
     */
    public static String getPathFromUri(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:Download/a.pdf" maps to the external storage
                // directory plus "/Download/a.pdf". Ids for other volumes fall through to null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Ids such as "raw:/storage/x.pdf" already carry the path after their
                // four-character prefix.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }
                final String[] contentUriPrefixesToTry = { "content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads" };
                for (final String contentUriPrefix : contentUriPrefixesToTry) {
                    Uri contentUri;
                    try {
                        // Each downloads content URI is tried with the numeric id. A non-numeric
                        // id such as "msf:42" uses the part after the colon (42), and an id with
                        // no colon makes the whole lookup return null.
                        contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(id));
                    }
                    catch (NumberFormatException e) {
                        if (id != null && id.split(":").length > 1) {
                            contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(id.split(":")[1]));
                        }
                        else {
                            return null;
                        }
                    }
                    try {
                        final String path = getDataColumn(context, contentUri, null, null);
                        if (path != null) {
                            return path;
                        }
                        // A null path or an exception from getDataColumn moves on to the next
                        // prefix.
                        continue;
                    }
                    catch (Exception ex) {}
                }
                // If no prefix gives a path, the content is copied into a uniquely named file in
                // the documents cache, and that path is returned, or null if the copy fails.
                final String fileName = toCacheFileName(getDisplayName(context, uri));
                final File cacheDir = getDocumentsCacheDir(context);
                final File file = createUniqueFile(fileName, cacheDir);
                String path2 = null;
                if (file != null) {
                    path2 = file.getAbsolutePath();
                    if (!copyUriToFile(context, uri, path2)) {
                        path2 = null;
                    }
                }
                return path2;
            }
            else if (isMediaDocument(uri)) {
                final String docId2 = DocumentsContract.getDocumentId(uri);
                // A document id such as "image:42" selects the images table and queries _id=42.
                // Types other than image, video, audio, or document on API 29 and above, leave the
                // content URI null.
                final String[] split2 = docId2.split(":");
                final String type2 = split2[0];
                Uri contentUri2 = null;
                if ("image".equals(type2)) {
                    contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type2)) {
                    contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type2)) {
                    contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("document".equals(type2) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentUri2 = MediaStore.Files.getContentUri("external_primary");
                }
                final String selection = "_id=?";
                final String[] selectionArgs = { split2[1] };
                return getDataColumn(context, contentUri2, selection, selectionArgs);
            }
        }
        else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For this authority the last path segment is returned as the path without any
                // query.
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    public static Uri getUriForFile(final File file, final Context context) {
        Uri ret = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String authority = context.getPackageName() + ".provider";
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared by the app, or FileProvider throws IllegalArgumentException. Below API 24 a
            // plain file URI is returned.
            ret = FileProvider.getUriForFile(context, authority, file);
        }
        else {
            ret = Uri.fromFile(file);
        }
        return ret;
    }

    public static boolean isDownloadsDocument(final Uri uri) {
        // Each of these authority checks compares the URI's authority with one fixed provider
        // authority; a URI without an authority matches none of them.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(final Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isLocalPath(final String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Overwrites outputPath with the content of uri. Returns false when the copy fails; a partly
     * written file can remain.
     */
    private static boolean copyUriToFile(final Context context, final Uri uri, final String outputPath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // Passing false opens the file for overwriting rather than appending.
            outputStream = new BufferedOutputStream(new FileOutputStream(outputPath, false));
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read reports end of stream.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
            // Closing happens even after a failed copy; close errors are only printed and do not
            // change the result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
