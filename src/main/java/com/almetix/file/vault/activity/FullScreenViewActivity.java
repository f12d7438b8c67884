/*
 * Shows a swipeable full-screen pager over a static list of PhotoItem entries and acts on the item
 * of the current page: rename, open with, share, delete, and unhide or restore from trash.
 * onCreate reads intent flags that say where the list came from (trash, camera trash, photo trash,
 * camera, vault), takes the list from Utils.getPhotoItemList(), starts the banner ad and hands off
 * to Init to build the pager. Every action finds its item by indexing photoItems with
 * view_pager.getCurrentItem(), so the list and the pager's pages must stay in step. Delete and
 * unhide update the database first and then drop the page through the adapter's removePage. The
 * flags choose which DatabaseHelper methods are called.
 */
package com.almetix.file.vault.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.adapters.FullScreenImageAdapter;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements View.OnClickListener so the bottom bar rows can share the single onClick dispatcher
 * below.
 */
public class FullScreenViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = FullScreenViewActivity.class.getSimpleName();
    /**
     * Whether the current item has a cloud copy; the delete dialog's checkbox listeners read it to
     * decide when the warning row shows.
     */
    boolean isbackup = false;
    boolean isFromVault = false;
    boolean isCamera = false;
    /**
     * Intent flags: isFromTrash switches the unhide action to restore and hides the move-to-trash
     * option, and isPhotoTrash and isCameraTrash pick the recovery call.
     */
    private boolean isFromTrash = false, isCameraTrash = false, isPhotoTrash = false;
    /**
     * Defaults to 1 when the intent has no "typeFiles" extra; it is passed unchanged to
     * OperationUtils.deleteImageVideoFile.
     */
    int typeFiles = 0;
    private ListPopupWindow listPopupWindow = null;
    /**
     * Static, so it is shared by every instance of the screen. The adapter gets this same list
     * reference, so changes made to its items here show up in the pager after
     * notifyDataSetChanged.
     */
    static ArrayList<PhotoItem> photoItems = new ArrayList();
    FullScreenImageAdapter fullScreenImageAdapter;
    FrameLayout banner_container;
    ViewPager view_pager;
    Context mContext;
    ShimmerFrameLayout shimmer_container_banner;

    /**
     * Stores the caller's list reference as it is. A null argument is stored first and then throws
     * NullPointerException at the size() call in the log line.
     */
    public static void setPhotoItemList(ArrayList<PhotoItem> itemList) {
        photoItems = itemList;
        Log.e(TAG, "setPhotoItemList--> : " + itemList.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Utils.hideBottomNavBar(this);
        Utils.updateLanguage(FullScreenViewActivity.this);
        OperationUtils.deleteTempFolder();
        setContentView(R.layout.activity_fullscreen_view);
        this.mContext = this;
        // The ad views must be looked up before showBannerAd, which toggles their visibility at
        // once.
        adContainer = findViewById(R.id.adContainer);
        shimmer_container_banner = findViewById(R.id.shimmer_container_banner);
        card_adContainer = findViewById(R.id.card_adContainer);
        banner_container = findViewById(R.id.banner_container);
        admobAdManager = new AdmobAdManager();
        showBannerAd();

        this.databaseHelper = DatabaseHelper.getInstance(mContext);
        // The extra key is read as "postion"; a missing extra opens the first page. This index is
        // used by Init for setCurrentItem and the first title.
        this.position = getIntent().getIntExtra("postion", 0);
        this.typeFiles = getIntent().getIntExtra("typeFiles", 1);
        this.isCameraTrash = getIntent().getBooleanExtra("isCameraTrash", false);
        this.isPhotoTrash = getIntent().getBooleanExtra("isPhotoTrash", false);
        this.isFromTrash = getIntent().getBooleanExtra("isFromTrash", false);
        this.isFromVault = getIntent().getBooleanExtra("isFromVault", false);
        this.isCamera = getIntent().getBooleanExtra("isCamera", false);
        // Replaces any list given earlier through setPhotoItemList, because onCreate always reads
        // from Utils.getPhotoItemList().
        photoItems = Utils.getPhotoItemList();
        this.view_topview = findViewById(R.id.view_topview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.tv_tital = toolbar.findViewById(R.id.tv_tital);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FullScreenViewActivity.this.finish();
            }
        });
        this.view_pager = findViewById(R.id.view_pager);
        // Init runs last because the adapter callback and the title code use view_topview,
        // tv_tital and view_pager, all found above.
        Init();
    }

    /**
     * Wires the bottom bar and builds the pager. The option menu is prepared before any click can
     * reach onClick, which calls isShowing() on listPopupWindow.
     */
    private void Init() {
        this.iv_share = findViewById(R.id.iv_share);
        this.iv_delete = findViewById(R.id.iv_delete);
        this.iv_unhide = findViewById(R.id.iv_unhide);
        this.mBottomView = findViewById(R.id.bottomView);
        this.clMainContainer = findViewById(R.id.clMainContainer);
        llUnHide = findViewById(R.id.llUnHide);
        llDelete = findViewById(R.id.llDelete);
        llMore = findViewById(R.id.llMore);
        iv_share.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        iv_unhide.setOnClickListener(this);
        llUnHide.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llMore.setOnClickListener(this);
        prepareOptionMenu(llMore);
        // With a null list the pager gets no adapter and the title stays empty, but the bottom bar
        // is still wired.
        if (photoItems != null) {
            // The adapter reports single taps through OnClickSingle; true hides the top row and
            // bottom bar for an unobstructed view, and false shows them again.
            FullScreenImageAdapter fullScreenImageAdapter2 = new FullScreenImageAdapter(this, photoItems, FullScreenViewActivity.this, new FullScreenImageAdapter.OnClickSingleItem() {
                @Override
                public void OnClickSingle(boolean isHide) {
                    if (isHide) {
                        view_topview.setVisibility(View.GONE);
                        mBottomView.setVisibility(View.GONE);
                    } else {
                        view_topview.setVisibility(View.VISIBLE);
                        mBottomView.setVisibility(View.VISIBLE);
                    }
                }
            });
            this.fullScreenImageAdapter = fullScreenImageAdapter2;
            this.view_pager.setAdapter(fullScreenImageAdapter2);
            // The start page is set before the page listener is added, so the first title is
            // written directly below rather than by onPageSelected.
            this.view_pager.setCurrentItem(this.position);
            if (this.isFromTrash) {
                this.iv_unhide.setImageResource(R.drawable.ic_recovery);
            } else {
                this.iv_unhide.setImageResource(R.drawable.icon_unlock);
            }
            // Guards only against an empty list; a non-empty list still needs position to be below
            // its size.
            if (photoItems.size() > 0) {
                this.tv_tital.setText(photoItems.get(this.position).getDisplayName());
            }
            this.view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    // Checked because pages can be removed by delete or unhide, leaving the list
                    // shorter.
                    if (position < FullScreenViewActivity.photoItems.size()) {
                        FullScreenViewActivity.this.tv_tital.setText(FullScreenViewActivity.photoItems.get(position).getDisplayName());
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // A null tag on mBottomView is the condition hideSystemUI and showSystemUI check before
        // animating the bar.
        this.mBottomView.setTag(null);
    }

    /**
     * The nested branches dispatch by id: llDelete opens the delete sheet, llMore toggles the
     * popup, and llUnHide opens the unhide or restore sheet.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.llDelete) {
            if (id != R.id.llMore) {
                if (id == R.id.llUnHide) {
                    dialogUnhideFile(this);
                }
            } else if (listPopupWindow.isShowing()) {
                listPopupWindow.dismiss();
            } else {
                listPopupWindow.show();
            }
        } else {
            dialogDeletePhotoView(this);
        }
    }

    /**
     * Builds the More popup anchored to the given view. The labels shown are localized, but the
     * click handler switches on the English keys in strResourceArr by the same index, so both
     * arrays must keep the same order and length.
     */
    private void prepareOptionMenu(View view) {
        listPopupWindow = new ListPopupWindow(mContext, null, com.onesignal.R.attr.listPopupWindowStyle);
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_popup));
        listPopupWindow.setAnchorView(view);
        String[] strArr = {getResources().getString(R.string.edit_name), getResources().getString(R.string.Open_with), getResources().getString(R.string.menu_share)};
        String[] strResourceArr = {"Edit Name", "Open with", "Share"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.list_popup_window_item, strArr);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setOnItemClickListener((adapterView, view1, i, j) -> {
            // The item is resolved when the menu entry is clicked, not when the menu is built, so
            // it always follows the page now shown.
            int position = view_pager.getCurrentItem();
            String share = getResources().getString(R.string.menu_share);
            switch (strResourceArr[i]) {

                case "Open with":
                    OperationUtils.openWith(mContext, photoItems.get(position));
                    break;
                case "Edit Name":
                    dialogEditFileName(position, photoItems.get(position).getDisplayName());
                    break;

                case "Share":
                    OperationUtils.shareImage(mContext, photoItems.get(position).getNewPath(), photoItems.get(position).getDisplayName());
                    break;
                default:
                    break;
            }
            // The popup closes after every choice, including an unmatched index.
            listPopupWindow.dismiss();
        });
    }

    DatabaseHelper databaseHelper;

    /**
     * item_id is an index into photoItems, the pager position, not a database id. fileName is the
     * current display name; it is split for editing and later used as the text replaced inside the
     * stored path.
     */
    public void dialogEditFileName(int item_id, String fileName) {
        String orgFileName = fileName;
        String ext = "";

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog2);
        View dialogView = View.inflate(this, R.layout.layout_dialog_edit_name, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        AppCompatEditText etFileName = dialogView.findViewById(R.id.etFileName);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.button_negative);
        AppCompatButton btnOk = dialogView.findViewById(R.id.button_positive);
        // Splits the current name so only the base name is editable. For "holiday.jpg" with the
        // extension "jpg", the name becomes "holiday.", and dropping the last character leaves
        // "holiday". On OK the name is rebuilt from the base and the extension, if any.
        if (!orgFileName.isEmpty()) {
            ext = FileUtils.getExtension(orgFileName);
            orgFileName = orgFileName.substring(0, orgFileName.length() - ext.length());
            etFileName.setText(ext.isEmpty() ? orgFileName : orgFileName.substring(0, orgFileName.length() - 1));
        }

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Copied into a final local because the OK lambda can only capture effectively final
        // variables.
        String finalExt = ext;
        btnOk.setOnClickListener(v -> {

            // An empty name or one starting with a space shows a toast and returns before dismiss,
            // so the dialog stays open for another try.
            if (etFileName.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.enter_file_name, Toast.LENGTH_SHORT).show();
                return;
            } else if (etFileName.getText().toString().startsWith(" ")) {
                Toast.makeText(getApplicationContext(), R.string.enter_file_name, Toast.LENGTH_SHORT).show();
                return;
            } else {
                boolean fileExist = false;

                // fileExist stays false for a null or blank path, and then the dialog simply
                // closes with nothing renamed.
                if (photoItems.get(item_id).getNewPath() != null && !photoItems.get(item_id).getNewPath().trim().isEmpty()) {
                    // Content URIs are checked through DocumentFile, and plain paths through
                    // java.io.File.
                    if (OperationUtils.isContentUri(photoItems.get(item_id).getNewPath())) {
                        DocumentFile df = DocumentFile.fromSingleUri(mContext, Uri.parse(photoItems.get(item_id).getNewPath()));
                        if (df != null && df.exists()) {
                            fileExist = true;
                        }
                    } else {
                        File file = new File(photoItems.get(item_id).getNewPath());
                        if (file.exists()) {
                            fileExist = true;
                        }
                    }
                }

                if (fileExist) {
                    String newName = etFileName.getText().toString();
                    // Example: typed "trip" with finalExt "jpg" gives "trip.jpg"; with no
                    // extension the typed "trip" is used as it is.
                    String newFullName = finalExt.isEmpty() ? newName : newName + "." + finalExt;
                    // The old display name inside the stored path is replaced by the typed base
                    // name with its extension. This target path is used for the media scan and for
                    // the rename on older releases.
                    String renamePath = photoItems.get(item_id).getNewPath().replace(fileName, newFullName);

                    // On API 30 and up, the rename gets only the typed base name and returns the
                    // new path, or null on failure. Both the computed target path and the old path
                    // are then scanned so the media store sees the change.
                    if (Build.VERSION.SDK_INT > 29) {
                        String renamedPath = FileUtils.renamefileAboveQ(mContext, photoItems.get(item_id).getNewPath(), newName);
                        if (renamedPath != null) {
                            MediaScannerConnection.scanFile(FullScreenViewActivity.this,
                                    new String[]{renamePath}, null,
                                    (path, uri) -> {
                                    });

                            MediaScannerConnection.scanFile(FullScreenViewActivity.this,
                                    new String[]{photoItems.get(item_id).getNewPath()}, null,
                                    (path, uri) -> {
                                    });
                            // The stored path changes only when the rename returned a path; on
                            // null the old path stays on the item.
                            photoItems.get(item_id).setNewPath(renamedPath);
                        }
                    } else {
                        // Up to API 29 the rename starts from getNewPath(), the same file the
                        // existence check above used.
                        if (FileUtils.renameFolder(mContext, new File(photoItems.get(item_id).getNewPath()), new File(renamePath))) {
                            photoItems.get(item_id).setNewPath(renamePath);
                        }
                    }
                    // The in-memory item, the title, the database row of the item's own vault and the
                    // adapter are updated only after an existing file was found. The title shows the base name without
                    // its extension.
                    photoItems.get(item_id).setDisplayName(newFullName);
                    tv_tital.setText(newName);
                    // The name and path are written using the item's database id, with isCamera ||
                    // isCameraTrash and isFromVault passed as the two flags.
                    databaseHelper.updateImgName(photoItems.get(item_id).getId(), photoItems.get(item_id).getDisplayName(), isCamera || isCameraTrash, isFromVault);
                    databaseHelper.updateImgPath(photoItems.get(item_id).getId(), photoItems.get(item_id).getNewPath(), isCamera || isCameraTrash, isFromVault);
                    fullScreenImageAdapter.notifyDataSetChanged();
                }

                dialog.dismiss();
            }
        });
        // The dialog is not cancelable, so only the Cancel and OK buttons close it.
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Opens a bottom sheet to delete the item on the current page. It offers a move-to-trash
     * checkbox (hidden when viewing trash) and a cloud checkbox (shown only when the item has a
     * cloud copy), and shows a warning row when neither applies.
     */
    public void dialogDeletePhotoView(Activity activity) {

        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        // The variable named yes takes the negative button and is later labelled cancel; the one
        // named no takes the positive button and runs the delete.
        AppCompatButton btn_dialog_yes = view.findViewById(R.id.button_negative);
        AppCompatButton btn_dialog_no = view.findViewById(R.id.button_positive);
        TextView txt_dialog_tittle = view.findViewById(R.id.textView_title);
        TextView txt_msg_desc = view.findViewById(R.id.textView_message);
        LinearLayout linearCareFully = view.findViewById(R.id.lin_careful);
        LinearLayout linearCkBox = view.findViewById(R.id.lin_ckbox);
        final CheckBox chk_trash = view.findViewById(R.id.chk_trash);
        final CheckBox chk_cloud = view.findViewById(R.id.chk_cloud);

        // The cloud option depends on the item on the current page. A null cloud id or the "null1"
        // marker sets isbackup to false.
        String cid = photoItems.get(view_pager.getCurrentItem()).getCouldId();
        Log.i(TAG, "dialogDeletePhotoView: cid :- " + cid);
        // The flag is set for every opening of the dialog, and this method is its only writer.
        this.isbackup = cid != null && !cid.equalsIgnoreCase("null1");

        txt_dialog_tittle.setText(R.string.txt_delete_photos);
        txt_dialog_tittle.setVisibility(View.VISIBLE);
        txt_msg_desc.setText(R.string.txt_delete_the_selected_photos);
        animationView.setAnimation(R.raw.anim_delete);

        if (isbackup) {
            chk_cloud.setVisibility(View.VISIBLE);
        } else {
            chk_cloud.setVisibility(View.GONE);
        }
        // The warning row is hidden while any applicable option is checked. For example, with
        // trash unchecked, isbackup true and cloud unchecked, it shows; checking either box hides
        // it again.
        chk_trash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    linearCareFully.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chk_cloud.isChecked()) {
                        linearCareFully.setVisibility(View.GONE);
                    } else {
                        linearCareFully.setVisibility(View.VISIBLE);
                    }
                } else {
                    linearCareFully.setVisibility(View.VISIBLE);
                }
            }
        });

        chk_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    linearCareFully.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chk_trash.isChecked()) {
                        linearCareFully.setVisibility(View.GONE);
                    } else {
                        linearCareFully.setVisibility(View.VISIBLE);
                    }
                } else {
                    linearCareFully.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_dialog_yes.setText(R.string.txt_cancel);
        btn_dialog_no.setText(R.string.txt_delete);
        btn_dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        btn_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox states are read at click time; in trash mode chk_trash has been
                // forced to unchecked below, so it passes false.
                deletImage(chk_trash.isChecked(), chk_cloud.isChecked());
                dialog.dismiss();
            }
        });

        // Viewing trash hides the trash option and clears it, so a delete from here does not
        // target trash again.
        if (isFromTrash) {
            linearCkBox.setVisibility(View.GONE);
            chk_trash.setVisibility(View.GONE);
            chk_trash.setChecked(false);
        } else {
            linearCkBox.setVisibility(View.VISIBLE);
            chk_trash.setVisibility(View.VISIBLE);
        }

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Runs the delete off the main thread behind a non-cancelable progress dialog. The item is
     * captured in the constructor on the UI thread, so a later page change does not alter which
     * file is deleted.
     */
    public class DeleteCloudFileTask extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        boolean isCheckedTrash, isCheckCloud;
        Context context;
        PhotoItem selected;

        public DeleteCloudFileTask(Context activity, boolean isCheckedTrash, boolean isCheckCloud) {
            this.isCheckedTrash = isCheckedTrash;
            this.isCheckCloud = isCheckCloud;
            this.context = activity;
            selected = photoItems.get(view_pager.getCurrentItem());
        }

        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(FullScreenViewActivity.this);
            progressDialog.setTitle(context.getString(R.string.connected_server_msg));
            progressDialog.setMessage(context.getString(R.string.please_wait_msg));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        protected String doInBackground(String... params) {
            // The Drive client is built only when the cloud box is checked. When offline or with
            // no stored account, getGoogleService leaves service as it was, which may be null.
            if (isCheckCloud) {
                getGoogleService();
            }
            // typeFiles and both checkbox flags are forwarded, together with the item's id and
            // stored path.
            OperationUtils.deleteImageVideoFile(mContext, selected.getId(), selected.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, typeFiles);
            return "null";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The page removed is the one current when the task finishes, read again at that time
            // rather than the captured item's index.
            fullScreenImageAdapter.removePage(view_pager, view_pager.getCurrentItem());
            Toast.makeText(mContext, getResources().getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
        }
    }

    private void deletImage(boolean isCheckedTrash, boolean isCheckCloud) {
        // The empty array only fills the varargs parameter; doInBackground ignores its parameters.
        new DeleteCloudFileTask(mContext, isCheckedTrash, isCheckCloud).execute(new String[0]);

    }

    public int position;
    public Drive service;
    private GoogleAccountCredential credential;

    /**
     * Builds the Drive client into the service field for cloud deletes. The credential is limited
     * to the drive.file scope, and the account comes from preferences; an empty stored name leaves
     * service untouched.
     */
    private void getGoogleService() {
        if (!Utils.isNetworkAvailable(mContext)) {
            return;
        }
        this.credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file"}));
        String mAccountName = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
        if (mAccountName.length() > 0) {
            this.credential.setSelectedAccountName(mAccountName);
            this.service = getDriveService(this.credential);
        }
    }

    private Drive getDriveService(GoogleAccountCredential googleAccountCredential) {
        // Uses the Android-compatible HTTP transport with Gson JSON parsing, and the app name
        // string as the application name.
        return new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), googleAccountCredential).setApplicationName(getString(R.string.app_name)).build();
    }

    /**
     * Reuses the delete layout for unhide or restore; the title, message, button text and
     * animation switch on isFromTrash.
     */
    public void dialogUnhideFile(Activity activity) {

        String restoreTittle = isFromTrash ? getResources().getString(R.string.txt_restore_photos) :
                getResources().getString(R.string.txt_unhide_photos);
        String restoreMsg = isFromTrash ? getResources().getString(R.string.txt_are_you_sure_restore_photo) :
                getResources().getString(R.string.txt_are_you_sure_unhide_photo);

        String ok_text = isFromTrash ? getResources().getString(R.string.text_restore) : getResources().getString(R.string.text_un_hide);

        Integer animation = (isFromTrash) ? R.raw.anim_restore : R.raw.anim_unhide;

        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        AppCompatButton btn_dialog_Ok = view.findViewById(R.id.button_positive);
        AppCompatButton btn_dialog_cancel = view.findViewById(R.id.button_negative);
        TextView txt_dialog_tittle = view.findViewById(R.id.textView_title);
        TextView txt_msg_desc = view.findViewById(R.id.textView_message);
        txt_dialog_tittle.setText(restoreTittle);
        txt_dialog_tittle.setVisibility(View.VISIBLE);
        txt_msg_desc.setText(restoreMsg);
        btn_dialog_Ok.setText(ok_text);
        btn_dialog_cancel.setText(getString(R.string.dialog_cancel));
        animationView.setAnimation(animation);

        btn_dialog_Ok.setOnClickListener(v -> {

                    // The position is read once at click time and reused for the later removePage
                    // call, so the removed page matches the handled item.
                    int position = view_pager.getCurrentItem();
                    PhotoItem selected = photoItems.get(position);
                    Log.e(TAG, selected.getNewPath() + " :: dialogUnhideFile--> : " + selected.getId());

                    // From trash, the recovery call is chosen in order: photo trash, camera trash,
                    // then a path containing the video or audio folder. If none match, no recovery
                    // runs, yet the toast and page removal below still happen.
                    if (isFromTrash) {
                        if (isPhotoTrash) {
                            this.databaseHelper.reCoverPhoto(selected.getId());
                        } else if (isCameraTrash) {
                            this.databaseHelper.reCoverCamera(selected.getId());
                        } else if (selected.getNewPath().contains("/.nomedia/.Video")) {
                            this.databaseHelper.reCoverVideo(selected.getId());
                        } else if (selected.getNewPath().contains("/.nomedia/.Audio")) {
                            this.databaseHelper.reCoverAudio(selected.getId());
                        }

                        Log.e(TAG, "dialogUnhideFile--> :isFromTrash  " + isFromTrash + selected.getId());
                    } else {

                        // The original path is scanned before the move and the hidden path after
                        // it, so the media store updates both locations. The restore target is
                        // Utils.restorePathImage joined with the display name, with mode 1.
                        MediaScannerConnection.scanFile(FullScreenViewActivity.this,
                                new String[]{selected.getPath()}, null,
                                (path, uri) -> {
                                });

                        boolean isRestored = OperationUtils.unHideFile(mContext, selected.getPath(), selected.getNewPath(), Utils.restorePathImage + selected.getDisplayName(), 1);

                        MediaScannerConnection.scanFile(FullScreenViewActivity.this,
                                new String[]{selected.getNewPath()}, null,
                                (path, uri) -> {
                                });
                        // After a successful move the item's row is deleted from the camera table,
                        // the file table when opened from the vault, or else the photo table.
                        if (isRestored) {
                            if (this.isCamera) {
                                Log.e(TAG, "dialogUnhideFile--> :isCamera  " + isCamera);
                                this.databaseHelper.deleteCameraPhotoItem(selected.getId());
                            } else if (this.isFromVault) {
                                this.databaseHelper.deleteFileItem(selected.getId());
                            } else {
                                this.databaseHelper.deletePhotoItem(selected.getId());
                            }
                        } else {
                            // On a failed move the sheet closes early with the page and the
                            // database left unchanged.
                            dialog.dismiss();
                            return;
                        }
                    }

                    AppUtils.showToast(mContext, R.string.un_hide_success_msg);

                    fullScreenImageAdapter.removePage(view_pager, position);

                    dialog.dismiss();
                }

        );

        btn_dialog_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(view);
        dialog.show();
    }

    public void onBackPressed() {
        // RESULT_OK lets the caller refresh after renames, deletes or restores made here.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    LinearLayout view_topview;

    /**
     * Tags the pager with 1, hides the action bar and, while mBottomView's tag is null, slides the
     * bottom bar down by twice its height before setting it GONE at the end of the animation.
     */
    private void hideSystemUI() {
        this.view_pager.setTag(1);
        getSupportActionBar().hide();
        if (this.mBottomView.getTag() == null) {
            this.mBottomView.animate().translationY((float) (this.mBottomView.getHeight() + this.mBottomView.getHeight())).setInterpolator(new AccelerateInterpolator(2.0f)).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    FullScreenViewActivity.this.mBottomView.setVisibility(View.GONE);
                }
            }).start();
        }
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    /**
     * Reverses hideSystemUI: it clears the pager tag, shows the action bar and slides the bottom
     * bar back to zero offset, then makes it VISIBLE.
     */
    private void showSystemUI() {
        this.view_pager.setTag((Object) null);
        getSupportActionBar().show();
        if (this.mBottomView.getTag() == null) {
            this.mBottomView.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    FullScreenViewActivity.this.mBottomView.setVisibility(View.VISIBLE);
                }
            }).start();
        }
        getWindow().getDecorView().setSystemUiVisibility(8464);
    }

    LinearLayout mBottomView;
    ConstraintLayout clMainContainer;
    RelativeLayout adContainer;
    ImageView iv_delete, iv_share, iv_unhide;
    AdmobAdManager admobAdManager;
    TextView tv_tital;
    LinearLayout llUnHide, llDelete, llMore;
    FrameLayout card_adContainer;

    /**
     * Loads the banner only when a network is available; otherwise both ad containers are hidden.
     * A load error leaves the containers visible, and onAdLoaded shows them again.
     */
    public void showBannerAd() {
        if (Utils.isNetworkAvailable(this)) {
            this.adContainer.setVisibility(View.VISIBLE);
            this.card_adContainer.setVisibility(View.VISIBLE);
            admobAdManager.LoadBanner(this, EasyApplication.googleMobileAdsConsentManager, this.card_adContainer, this.banner_container, this.shimmer_container_banner, AdsTypes.PhotoAds, new AdEventListener() {
                public void onAdLoaded(Object ad, String message) {
                    FullScreenViewActivity.this.card_adContainer.setVisibility(View.VISIBLE);
                    FullScreenViewActivity.this.adContainer.setVisibility(View.VISIBLE);
                }

                public void onLoadError(String message) {
                }

                public void onAdClosed() {
                }
            });
            return;
        }
        this.adContainer.setVisibility(View.GONE);
        this.card_adContainer.setVisibility(View.GONE);
    }
}
