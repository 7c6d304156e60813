/*
 * Backs up and restores the app's categories, each category's note list and the trash, either
 * locally or through Firebase Storage, and moves a premium flag between devices through the
 * Firebase Realtime Database. The export paths (exportFile, uploadToCloudServer) write a
 * Java-serialized stream: the category list, then one note list per category in the same order,
 * then the trash list. getDataFromFile reads that same sequence back and merges it into the stored
 * lists. onCreate must run first: it binds storage and remote config, loads the preference XML,
 * looks up the preferences and wires their listeners, which are the only entry points. Export
 * actions are allowed only when the remote-config flag "backup_free" is set or the user is
 * premium, and then only once storage permissions are granted.
 */
package cdh.clipboardnote.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.Util.DateUtil;
import cdh.clipboardnote.Util.DeviceUuidFactory;
import cdh.clipboardnote.Util.PremiumUtil;
import cdh.clipboardnote.Util.TinyDBUtil;
import cdh.clipboardnote.activity.BackupActivity;
import cdh.clipboardnote.model.Category;
import cdh.clipboardnote.model.Note;
import cdh.clipboardnote.view.EditText2InAlertDialog;
import cdh.clipboardnote.view.EditTextInAlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.angads25.filepicker.view.FilePickerPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import in.srain.cube.clipboardcompat.ClipboardManagerCompatFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class BackupFragment extends PreferenceFragment {

    /**
     * Request code sent with the storage permission request in requestAppPermissions.
     */
    public static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 114;
    /**
     * Ending that getBackUpFileName appends to local export file names.
     */
    public static final String EXT = ".bak";
    // Separator between the JSON sections built by getJson()
    public static final String CONNECTING = "#*)!*~#";

    FilePickerPreference exportFilePreference;
    FilePickerPreference importFilePreference;
    Preference deviceIdPreference;
    EditTextPreference premiumPreference;
    Preference cloudExportPreference;
    Preference cloudImportPreference;
    FirebaseStorage storage;
    /**
     * Root of the Realtime Database; movePremium uses it only under the "premium_payment" node.
     */
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    FirebaseRemoteConfig remoteConfig;

    /**
     * Merges a backup file into the stored data rather than replacing it. A category whose key is
     * new is appended. A category whose key already exists gets the imported notes added after its
     * stored notes, with no check for duplicates, so importing the same file twice doubles those
     * notes. On success it notifies the hosting BackupActivity through imported(); any read or
     * class failure only shows a toast.
     */
    private void getDataFromFile(String path) {
        // The returned list is appended to below and then written back under "category_list".
        ArrayList<Category> categoryList = InfonoteApplication.getCategoryList();
        ArrayList<Note> trashcan = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);
        LogUtils.d("path:" + path);
        try (FileInputStream in = new FileInputStream(path);
             ObjectInputStream ois = newBackupInputStream(in)) {

            // The first object is the category list, as exportFile and uploadToCloudServer write
            // it.
            ArrayList<Category> importedCategoryList = (ArrayList<Category>) ois.readObject();
            // Every list is read before any is stored, so a broken file imports nothing.
            ArrayList<ArrayList<Note>> importedNotes = new ArrayList<>();
            // Reads size+1 lists: one per category, then the trash list last. For 2 categories
            // that is 3 reads; for an empty category list it is only the trash. A file holding
            // fewer objects ends with an EOFException, an IOException, and nothing is stored.
            for (int i = 0; i <= importedCategoryList.size(); i++) {
                importedNotes.add((ArrayList<Note>) ois.readObject());
            }
            // This iterator is consumed in step with the categories below, so note lists are
            // paired with categories by position, not by key.
            Iterator<ArrayList<Note>> imported = importedNotes.iterator();

            for (Category category : importedCategoryList) {
                LogUtils.d("category:" + category.key);
                ArrayList<Note> notes;
                // existInCategory matches on key only. An imported category whose key already
                // exists keeps the stored Category object, and only its notes are merged.
                if (!existInCategory(category.key, categoryList)) {
                    categoryList.add(category);
                    notes = new ArrayList<>();
                } else {
                    notes = InfonoteApplication.getTinyDB().getListObject(category.key, Note.class);
                }
                notes.addAll(imported.next());
                InfonoteApplication.getTinyDB().putListObject(category.key, notes);
            }

            InfonoteApplication.getTinyDB().putListObject("category_list", categoryList);

            // A missing stored trash list is treated as empty.
            if (trashcan == null) trashcan = new ArrayList<>();
            // After one element per category has been taken, the only element left is the trash
            // list, which was read last.
            trashcan.addAll(imported.next());
            InfonoteApplication.getTinyDB().putListObject("trashcan", trashcan);
            ToastUtils.showLong(getString(R.string.successed_import));
            ((BackupActivity) getActivity()).imported();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_import));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_import));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_import));
        }
    }

    /**
     * Wraps the stream so that deserialization resolves only the class names isBackupClass
     * accepts. Any other class, and every dynamic proxy, stops the read with an
     * InvalidClassException, which getDataFromFile catches as an IOException.
     */
    private static ObjectInputStream newBackupInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isBackupClass(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in backup file");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in backup file");
            }
        };
    }

    /**
     * Accepts a class name from the stream by its shape. Leading '[' array markers are removed
     * first, so "[I" reduces to "I", a one-letter primitive code, and passes. An element type in
     * "L...;" form is unwrapped, so "[Ljava.lang.String;" becomes "java.lang.String". Names under
     * the model package pass, including its subpackages. Names in java.lang or java.util pass only
     * with no further dot: "java.util.ArrayList" passes, "java.util.concurrent.ConcurrentHashMap"
     * does not. Everything else is rejected.
     */
    private static boolean isBackupClass(String name) {
        String n = name;
        while (n.startsWith("[")) {
            n = n.substring(1);
        }
        if (n.length() == 1) {
            return true;
        }
        if (n.startsWith("L") && n.endsWith(";")) {
            n = n.substring(1, n.length() - 1);
        }
        if (n.startsWith("cdh.clipboardnote.model.")) {
            return true;
        }
        if (n.startsWith("java.lang.")) {
            return n.indexOf('.', "java.lang.".length()) < 0;
        }
        if (n.startsWith("java.util.")) {
            return n.indexOf('.', "java.util.".length()) < 0;
        }
        return false;
    }

    /**
     * Scans the list in order and compares keys with equals; it returns false for an empty list.
     */
    private boolean existInCategory(String target, ArrayList<Category> categoryList) {
        for (Category category : categoryList) {
            if (category.key.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This check and the write check below both feed requestAppPermissions, which needs both
     * permissions granted.
     */
    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds a text form of the same data as the serialized export. The category list JSON comes
     * first, then CONNECTING, then each category's notes JSON followed by CONNECTING, then the
     * trash JSON last. With N categories that gives N+2 sections and N+1 separators, so splitting
     * on CONNECTING yields the trash as the final piece.
     */
    private String getJson() {
        Gson gson = new Gson();
        StringBuilder sb = new StringBuilder();
        ArrayList<Category> categoryList = InfonoteApplication.getCategoryList();
        sb.append(gson.toJson(categoryList));
        sb.append(CONNECTING);
        for (Category category : categoryList) {
            ArrayList<Note> noteList = InfonoteApplication.getTinyDB().getListObject(category.key, Note.class);
            sb.append(gson.toJson(noteList));
            sb.append(CONNECTING);
        }
        sb.append(gson.toJson(InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class)));

        return sb.toString();
    }

    /**
     * Starts with "/" because exportFile appends it directly to the chosen directory. The time
     * suffix follows "_yyyy_MM_dd_HH_mm_ss", so exports made in different seconds get different
     * names, and EXT comes last.
     */
    private String getBackUpFileName() {
        return "/" + getString(R.string.app_name) + DateUtil.getStringDate(DateUtil.getCurrentTime(), "_yyyy_MM_dd_HH_mm_ss") + EXT;
    }

    /**
     * Writes the same object sequence that getDataFromFile reads back: the category list, one note
     * list per category in list order, and the trash list last. This order is the file format.
     * Reordering or skipping a write makes the import pair notes with the wrong category, or fail.
     * Any exception ends with a failure toast.
     */
    private void exportFile(String path) {
        String fullPath;
        ArrayList<Category> categoryList = InfonoteApplication.getCategoryList();
        ArrayList<Note> trashcan = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);
        try {
            // path is the directory the user picked; the name from getBackUpFileName supplies the
            // separator.
            fullPath = path + getBackUpFileName();
            FileOutputStream out = new FileOutputStream(fullPath);
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(categoryList);
            for (Category category : categoryList) {
                oos.writeObject(InfonoteApplication.getTinyDB().getListObject(
                        category.key, Note.class));
            }

            oos.writeObject(trashcan);
            // Closing flushes the buffered object data, and the success toast is shown only after
            // that.
            oos.close();
            ToastUtils.showLong(getString(R.string.successed_export) + " : " + fullPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
        }
    }

    /**
     * Transfers premium from another device id to this device. It returns silently when this
     * device's own UUID fails isValidUuid or equals the entered id, so a device cannot move
     * premium to itself. Otherwise it reads "premium_payment/<deviceId>" once and acts on whether
     * that record exists.
     */
    private void movePremium(String deviceId) {
        String selfDeviceId = new DeviceUuidFactory(getActivity()).getDeviceUuid().toString();
        if (!DeviceUuidFactory.isValidUuid(selfDeviceId) || selfDeviceId.equals(deviceId)) {
            return;
        }

        databaseReference
                .child("premium_payment")
                .child(deviceId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Order matters here. The new record is written under this device's id
                        // first, and the old one is removed only after that write succeeds, so a
                        // failed write leaves the original record in place.
                        if (dataSnapshot.exists()) {
                            databaseReference
                                    .child("premium_payment")
                                    .child(selfDeviceId)
                                    .child("timestamp")
                                    .setValue(DateUtil.getCurrentTime())
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                ToastUtils.showLong(getString(R.string.successed_register_premium));
                                                databaseReference
                                                        .child("premium_payment")
                                                        .child(deviceId)
                                                        .removeValue();
                                                // Setting the local flag makes
                                                // TinyDBUtil.isPremium() pass the export checks at
                                                // once; the activity is told through premiumed().
                                                TinyDBUtil.setPremium(true);
                                                ((BackupActivity) getActivity()).premiumed();
                                            } else {
                                                ToastUtils.showLong(getString(R.string.failed_register_premium));
                                            }
                                        }
                                    });
                        } else {
                            ToastUtils.showLong(getString(R.string.not_exist_premium_id));
                        }
                    }

                    // A cancelled read is ignored, and the user gets no message.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }


    /**
     * These keys must match those in R.xml.pref_backup, which onCreate loads before this runs; a
     * key that is not found leaves its field null.
     */
    private void initView() {
        exportFilePreference = (FilePickerPreference) findPreference("pref_export_file");
        importFilePreference = (FilePickerPreference) findPreference("pref_import_file");
        deviceIdPreference = findPreference("pref_device_id");
        premiumPreference = (EditTextPreference) findPreference("pref_import_premium");
        cloudExportPreference = findPreference("pref_cloud_export_file");
        cloudImportPreference = findPreference("pref_cloud_import_file");
    }

    private void setView() {
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getActivity());
        // The summary holds this device's UUID. The device-id click handler copies this summary to
        // the clipboard, and uploads use the same UUID as their folder in Storage.
        deviceIdPreference.setSummary(deviceUuidFactory.getDeviceUuid().toString());
    }

    private void setViewListener() {
        exportFilePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Export is allowed when remote config has "backup_free" set to true or the user
                // is premium; otherwise the payment dialog is shown instead.
                if (!remoteConfig.getBoolean("backup_free") && !TinyDBUtil.isPremium()) {
                    PremiumUtil.showPremiumPaymentDialog(getActivity(), getString(R.string.if_this_function_need_premium));
                } else {
                    // If permissions are missing, requestAppPermissions asks for them and returns
                    // false, so this click does nothing more and the user must tap again after
                    // granting.
                    if (requestAppPermissions()) {
                        // Hands the click on to the file picker preference's own click handler.
                        exportFilePreference.onPreferenceClick(exportFilePreference);
                    }
                }
                return false;
            }
        });

        exportFilePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (preference.getKey().equals("pref_export_file")) {
                    // The picked value may hold several paths joined by ':'; only the text before
                    // the first ':' is used as the export directory.
                    String[] paths = ((String) newValue).split(":");
                    exportFile(paths[0]);
                }
                // Returning false keeps the picked value from being saved into the preference, so
                // each pick acts only once.
                return false;
            }
        });

        cloudExportPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // Uses the same check as local export: the "backup_free" flag or premium status.
                if (!remoteConfig.getBoolean("backup_free") && !TinyDBUtil.isPremium()) {
                    PremiumUtil.showPremiumPaymentDialog(getActivity(), getString(R.string.if_this_function_need_premium));
                } else {
                    if (requestAppPermissions()) {
                        // Once permissions are granted, the user names the cloud file before the
                        // upload starts.
                        showEnterFileNameDialog();
                    }
                }
                return false;
            }
        });

        // Cloud import has no premium or permission check; it needs only a device id and a file
        // name.
        cloudImportPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                showEnterDeviceIdAndFileNameDialog();
                return false;
            }
        });

        importFilePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (preference.getKey().equals("pref_import_file")) {
                    String newPath = ((String) newValue);
                    // Drops the value's final character; for "/sdcard/a.bak:" this leaves
                    // "/sdcard/a.bak".
                    getDataFromFile(newPath.substring(0, newPath.length() - 1));
                }
                return false;
            }
        });

        deviceIdPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Copies the summary set in setView, which is this device's UUID, so it can be
                // entered as the source id on another device.
                ClipboardManagerCompatFactory.create(getActivity()).setText(deviceIdPreference.getSummary());
                ToastUtils.showShort(getString(R.string.copied_device_id));
                return false;
            }
        });

        premiumPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                LogUtils.d("edit:" + newValue);
                String deviceId = (String) newValue;
                // Rejects text that is not a well-formed UUID before any database access.
                // Returning false here and below keeps the typed id from being stored in the
                // preference.
                if (!DeviceUuidFactory.isValidUuidNotNotice(deviceId)) {
                    ToastUtils.showShort(R.string.enter_correct_device_id);
                    return false;
                }

                movePremium(deviceId);
                return false;
            }
        });
    }

    /**
     * Order matters here. storage and remoteConfig are used by the listeners, and the preference
     * XML must be loaded before initView looks up the preferences that setView and setViewListener
     * then use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storage = FirebaseStorage.getInstance("gs://YOUR_STORAGE_BUCKET");
        remoteConfig = FirebaseRemoteConfig.getInstance();
        addPreferencesFromResource(R.xml.pref_backup);
        initView();
        setView();
        setViewListener();
    }

    /**
     * Asks for a cloud file name limited to letters. An empty name sent with the OK button shows a
     * toast and opens a fresh dialog, because the button has already closed this one. The keyboard
     * Done action instead keeps the dialog open and only shows the toast.
     */
    private void showEnterFileNameDialog() {
        final EditTextInAlertDialog v = new EditTextInAlertDialog(getActivity());
        v.setHint(getString(R.string.enter_cloud_file_name));
        v.setEdittextOnlyAlphabet();
        v.setDescription(getString(R.string.cloud_file_export_description));

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.okay, (dialog1, which) -> {
                    final String editText = v.getText().toString();
                    if (editText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_a_correct_file_name), Toast.LENGTH_SHORT).show();
                        showEnterFileNameDialog();
                    } else {
                        uploadToCloudServer(editText);
                    }
                }).create();

        dialog.show();
        // Forces the soft keyboard to stay visible, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        v.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String editText = v.getText().toString();
                    if (editText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_a_correct_file_name), Toast.LENGTH_SHORT).show();
                    } else {
                        uploadToCloudServer(editText);
                        // Done closes the dialog here by hand; only the dialog's own buttons
                        // dismiss it automatically.
                        dialog.dismiss();
                    }
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
    }

    private void showEnterDeviceIdAndFileNameDialog() {
        final EditText2InAlertDialog v = new EditText2InAlertDialog(getActivity());
        v.setHint(getString(R.string.enter_device_id));
        v.setHint2(getString(R.string.enter_the_file_name));
        v.setDescription(getString(R.string.cloud_file_import_description));

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.okay, (dialog1, which) -> {
                    String deviceIdEditText = v.getText().toString();
                    String filenameEditText = v.getText2().toString();
                    if (deviceIdEditText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_correct_device_id), Toast.LENGTH_SHORT).show();
                        showEnterDeviceIdAndFileNameDialog();
                    } else if (filenameEditText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_the_correct_file_name), Toast.LENGTH_SHORT).show();
                        showEnterDeviceIdAndFileNameDialog();
                    } else {
                        downloadFromCloudServer(deviceIdEditText, filenameEditText);
                    }
                }).create();

        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Attached to the second field, so pressing Done there submits both fields.
        v.setOnEditorActionListener2(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String deviceIdEditText = v.getText().toString();
                    String filenameEditText = v.getText2().toString();

                    if (deviceIdEditText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_correct_device_id), Toast.LENGTH_SHORT).show();
                        showEnterDeviceIdAndFileNameDialog();
                    } else if (filenameEditText.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.enter_the_correct_file_name), Toast.LENGTH_SHORT).show();
                        showEnterDeviceIdAndFileNameDialog();
                    } else {
                        downloadFromCloudServer(deviceIdEditText, filenameEditText);
                        dialog.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Serializes the same sequence as exportFile to a file, named by the user, in the app's
     * external files directory. It then uploads that file to Storage at "<this device's
     * UUID>/<fileName>". A failure while writing stops before the upload with a failure toast. The
     * local path is returned whether or not the write succeeded.
     */
    private String uploadToCloudServer(String fileName) {
        ArrayList<Category> categoryList = InfonoteApplication.getCategoryList();
        ArrayList<Note> trashcan = InfonoteApplication.getTinyDB().getListObject("trashcan", Note.class);
        // The typed name is used as is; the name dialog limits it to letters.
        String path = getActivity().getExternalFilesDir(null) + "/" + fileName;

        try {
            FileOutputStream out = new FileOutputStream(path);
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(categoryList);
            for (Category category : categoryList) {
                oos.writeObject(InfonoteApplication.getTinyDB().getListObject(
                        category.key, Note.class));
            }

            oos.writeObject(trashcan);
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(getString(R.string.failed_export));
            return path;
        }
        Uri file = Uri.fromFile(new File(path));
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getActivity());
        StorageReference storageRef = storage.getReference();
        // putFile runs asynchronously. This method returns before the upload finishes, and only
        // the success listener reports to the user.
        UploadTask uploadTask = storageRef.child(deviceUuidFactory.getDeviceUuid().toString() + "/" + fileName).putFile(file);

        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // An upload failure is only logged; no toast is shown.
                exception.printStackTrace();
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                Toast.makeText(getActivity(), getString(R.string.upload_completed), Toast.LENGTH_SHORT).show();
            }
        });
        return path;
    }

    /**
     * Downloads "<deviceId>/<fileName>" into a temporary file and hands it to getDataFromFile, the
     * same import path as a local file, so cloud backups are merged the same way.
     */
    private void downloadFromCloudServer(String deviceId, String fileName) {
        StorageReference storageRef = storage.getReference();
        StorageReference downloadRef = storageRef.child(deviceId + "/" + fileName);
        try {
            // createTempFile needs a prefix of at least three characters, and "prefix_" meets that
            // even for a one-letter name. The suffix "bak" has no dot.
            final File tempFile = File.createTempFile("prefix_" + fileName, "bak");
            downloadRef.getFile(tempFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // The temporary file is deleted after the import has read it, and also on the
                    // failure path.
                    getDataFromFile(tempFile.getPath());
                    tempFile.delete();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    e.printStackTrace();
                    tempFile.delete();
                    // Every failure is reported with the wrong-device-id-or-file-name message.
                    Toast.makeText(getActivity(), getString(R.string.enter_the_correct_deviceid_or_filename), Toast.LENGTH_LONG).show();
                }
            });

        } catch (IOException e) {
            // Reached only when the temporary file cannot be created; nothing is downloaded, and
            // the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Returns true when both storage permissions are already granted, or on releases before
     * Lollipop, where no check is made. Otherwise it requests both under
     * REQUEST_WRITE_STORAGE_REQUEST_CODE and returns false at once, before the user answers, so
     * callers treat false as "not now".
     */
    private boolean requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }

        if (hasReadPermissions() && hasWritePermissions()) {
            return true;
        }

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE_REQUEST_CODE);
        return false;
    }
}
