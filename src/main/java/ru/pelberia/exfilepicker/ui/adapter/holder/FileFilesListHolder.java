/*
 * Binds one file to a row or grid cell. After the base binding, it shows the file's size and
 * modification date and loads a Glide thumbnail from the file's absolute path. While that loads,
 * or when it fails, an extension-based icon is shown. The checked flag tints and selects the row.
 * The grid path uses getFileIcon1 with dots removed and no crop. The list path uses getFileIcon
 * with the extension as is, center-crops, and logs failures. Most view lookups are null-checked,
 * so layouts without some of these views can still be bound.
 */
package ru.pelberia.exfilepicker.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import ru.pelberia.exfilepicker.R;
import ru.pelberia.exfilepicker.ui.callback.OnListItemClickListener;
import ru.pelberia.exfilepicker.utils.Utils;

public class FileFilesListHolder extends BaseFilesListHolder {
	private final AppCompatTextView mFileSize;
	private final AppCompatImageView mThumbnail;
	private final AppCompatTextView modified_date;
	private final ImageView media_thumbnail;
	private final FrameLayout li_mediathumb;
	private final Context mContext;

	public FileFilesListHolder(View itemView) {
		super(itemView);
		mContext = itemView.getContext();
		mFileSize = itemView.findViewById(R.id.filesize);
		mThumbnail = itemView.findViewById(R.id.thumbnail);
		modified_date = itemView.findViewById(R.id.modified_date);
		li_mediathumb = itemView.findViewById(R.id.li_mediathumb);
		media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
		// Assigned here though declared further down; it is package-private and not final, unlike
		// the other views.
		rl_main = itemView.findViewById(R.id.rl_main);

	}

	/**
	 * Returns text from the last dot of the full path, dot included, so /a/report.pdf gives .pdf.
	 */
	public String getExtension(File f) {
		return f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
	}

	RelativeLayout rl_main;

	@Override
	public void bind(File file, boolean showCheckIcon, boolean checked, final OnListItemClickListener listener, boolean isGrid) {
		super.bind(file, showCheckIcon, checked, listener, isGrid);
		if (mFileSize != null) {
			mFileSize.setVisibility(View.VISIBLE);
			// file.length() is the size in bytes, and 0 for a file that does not exist.
			mFileSize.setText(Utils.getHumanReadableFileSize(mContext, file.length()));
		}

		if (modified_date != null) {
			modified_date.setVisibility(View.VISIBLE);
			modified_date.setText(Utils.getHumanReadableDate(file.lastModified()));
		}
		// Only the list branch matches ext unchanged against the dotted keys of getFileIcon. The
		// grid branch removes every dot first, so ".pdf" becomes "pdf" for getFileIcon1.
		String ext = Utils.getFileExtension(file.getName());

		if (li_mediathumb != null) {
			li_mediathumb.setVisibility(View.VISIBLE);
			if (isGrid) {
				// Glide tries to decode any file as an image. For files it cannot decode, such as
				// a PDF, the error drawable stays, so the type icon is what the user sees.
				Glide.with(mContext)
						.load(file.getAbsolutePath())
						.apply(new RequestOptions()
								.placeholder(getFileIcon1(ext.replace(".", "")))
								.error(getFileIcon1(ext.replace(".", ""))))
						.into(media_thumbnail);
			} else {
				Glide.with(mContext)
						.load(file.getAbsolutePath())
						.centerCrop()
						.apply(new RequestOptions()
								.placeholder(getFileIcon(ext))
								.error(getFileIcon(ext)))
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								// Returning false lets Glide continue and put the error drawable
								// into the target.
								Log.e("FileFilesListHolder", "onLoadFailed GlideException: " + e);
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								// Returning false lets Glide set the loaded drawable on
								// media_thumbnail itself.
								return false;
							}
						})
						.into(media_thumbnail);
			}
		}

		// Both branches set the colour and the selection state, so a row bound earlier as checked
		// is reset when bound unchecked.
		if (rl_main != null) {
			if (checked) {
				rl_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.appcolor_main_trans));
				rl_main.setSelected(true);
			} else {
				rl_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bgcolor));
				rl_main.setSelected(false);
			}
		}


	}

	/**
	 * Matches exactly and case-sensitively against dotted extensions, and anything unmatched falls
	 * back to ice_other, so ".PDF" gets the generic icon. Each type also accepts a "bin"-suffixed
	 * key. A null ext throws NullPointerException, because a String switch dereferences its
	 * argument.
	 */
	public int getFileIcon(String ext) {
		int id = R.drawable.ice_other;
		switch (ext) {
			case ".pdf":
			case ".pdfbin":
				id = R.drawable.ice_pdf;
				break;
			case ".doc":
			case ".docx":
			case ".docxbin":
			case ".docbin":
				id = R.drawable.ice_doc;
				break;
			case ".ppt":
			case ".pptx":
			case ".pptbin":
			case ".pptxbin":
				id = R.drawable.ice_ppt;
				break;
			case ".xls":
			case ".xlsx":
			case ".xlsxbin":
			case ".xlsbin":
				id = R.drawable.ice_xle;
				break;
			case ".mp3":
			case ".mp3bin":
			case ".flac":
			case ".flacbin":
			case ".aac":
			case ".aacbin":
			case ".oga":
			case ".ogabin":
			case ".wma":
			case ".wmabin":
			case ".wav":
			case ".wavbin":
			case ".m4a":
			case ".m4abin":
				id = R.drawable.ice_mp3;
				break;
			case ".apk":
			case ".apkbin":
				id = R.drawable.ice_apk;
				break;
			case ".zip":
			case ".zipbin":
			case ".rar":
			case ".rarbin":
			case ".rar4":
			case ".rar4bin":
				id = R.drawable.ice_zip;
				break;
			case ".jpg":
			case ".jpgbin":
			case ".bmp":
			case ".bmpbin":
				id = R.drawable.ice_jpg;
				break;
			case ".png":
			case ".pngbin":
				id = R.drawable.ice_png;
				break;
			case ".gif":
			case ".gifbin":
				id = R.drawable.ice_gif;
				break;
			case ".txt":
			case ".txtbin":
			case ".odt":
			case ".odtbin":
			case ".csv":
			case ".csvbin":
			case ".rtf":
			case ".rtfbin":
				id = R.drawable.ice_txt;
				break;
			case ".htm":
			case ".htmbin":
			case ".asp":
			case ".aspbin":
			case ".css":
			case ".cssbin":
			case ".html":
			case ".html5":
			case ".htmlbin":
			case ".html5bin":
				id = R.drawable.ice_html;
				break;
			// The mkv, mov and mpeg variants here end in "png" rather than "bin", and all of them
			// map to the video icon.
			case ".mp4":
			case ".mp4bin":
			case ".mpeg":
			case ".3gp":
			case ".3gpbin":
			case ".3gpp":
			case ".3gppbin":
			case ".3gpp2":
			case ".3gpp2bin":
			case ".mkv":
			case ".mkvpng":
			case ".mov":
			case ".movpng":
			case ".mpegpng":
				id = R.drawable.ice_video;
				break;
			// SVG shares the jpg icon.
			case ".svg":
			case ".svgbin":
				id = R.drawable.ice_jpg;
				break;
		}
		return id;
	}

	/**
	 * Same mapping as getFileIcon, but with undotted keys and the _grid drawables; "pdf" gives
	 * ice_pdf_grid. Changes to one table need the same change in the other.
	 */
	public int getFileIcon1(String ext) {
		int id = R.drawable.ice_other_grid;
		switch (ext) {
			case "pdf":
			case "pdfbin":
				id = R.drawable.ice_pdf_grid;
				break;
			case "doc":
			case "docx":
			case "docxbin":
			case "docbin":
				id = R.drawable.ice_doc_grid;
				break;
			case "ppt":
			case "pptx":
			case "pptbin":
			case "pptxbin":
				id = R.drawable.ice_ppt_grid;
				break;
			case "xls":
			case "xlsx":
			case "xlsxbin":
			case "xlsbin":
				id = R.drawable.ice_xle_grid;
				break;
			case "mp3":
			case "mp3bin":
			case "flac":
			case "flacbin":
			case "aac":
			case "aacbin":
			case "oga":
			case "ogabin":
			case "wma":
			case "wmabin":
			case "wav":
			case "wavbin":
			case "m4a":
			case "m4abin":
				id = R.drawable.ice_mp3_grid;
				break;
			case "apk":
			case "apkbin":
				id = R.drawable.ice_apk_grid;
				break;
			case "zip":
			case "zipbin":
			case "rar":
			case "rarbin":
			case "rar4":
			case "rar4bin":
				id = R.drawable.ice_zip_grid;
				break;
			case "jpg":
			case "jpgbin":
			case "bmp":
			case "bmpbin":
				id = R.drawable.ice_jpg_grid;
				break;
			case "png":
			case "pngbin":
				id = R.drawable.ice_png_grid;
				break;
			case "gif":
			case "gifbin":
				id = R.drawable.ice_gif_grid;
				break;
			case "txt":
			case "txtbin":
			case "odt":
			case "odtbin":
			case "csv":
			case "csvbin":
			case "rtf":
			case "rtfbin":
				id = R.drawable.ice_txt_grid;
				break;
			case "htm":
			case "htmbin":
			case "asp":
			case "aspbin":
			case "css":
			case "cssbin":
			case "html":
			case "html5":
			case "htmlbin":
			case "html5bin":
				id = R.drawable.ice_html_grid;
				break;
			case "mp4":
			case "mp4bin":
			case "mpeg":
			case "3gp":
			case "3gpbin":
			case "3gpp":
			case "3gppbin":
			case "3gpp2":
			case "3gpp2bin":
			case "mkv":
			case "mkvpng":
			case "mov":
			case "movpng":
			case "mpegpng":
				id = R.drawable.ice_video_grid;
				break;
			case "svg":
			case "svgbin":
				id = R.drawable.ice_jpg_grid;
				break;
		}
		return id;
	}

}
