/*
 * Shows a settings screen with one image-based switch that stores an on/off flag under the
 * preference key "IS_SECURE_FOLDER_MONEDATA_KEY", tied to fine location permission. onCreate draws
 * the switch from the stored flag, and a tap either turns it on, asks for permission, or opens two
 * confirmation dialogs before turning it off. onRequestPermissionsResult turns the flag on when
 * permission is granted, or offers the app's system settings page when it is not. onResume clears
 * the flag whenever permission is missing, so the flag and the switch image both follow the
 * permission.
 */
package com.almetix.file.vault.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.almetix.file.vault.R
import com.almetix.file.vault.databinding.ActivityMonedataBinding
import com.almetix.file.vault.ui.utils.PermissionHandler
import com.almetix.file.vault.ui.utils.PreferenceHelper

class MonesDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityMonedataBinding
    lateinit var permissions: Array<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMonedataBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only fine location is requested, with request code 5001; the answer arrives in
        // onRequestPermissionsResult.
        permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        // The flag defaults to false when it was never written, so the switch starts off on a
        // first visit.
        if (PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)){
            binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
        }else{
            binding.swiLocation.setImageResource(R.drawable.ic_switch_off)
        }
        Log.e("TAG", "IS_MONEDATA--> : "+ PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false) )
        binding.swiLocation.setOnClickListener {
            // With permission granted, a switch that is on opens the confirmation chain, and a
            // switch that is off is turned on at once. Without permission the flag is left alone
            // until the request result comes back.
            if (PermissionHandler.Grant_Permission_Location(this)){
                if (PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)) {
                    locationPreDialog()
                } else {
                    PreferenceHelper.setBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",true)
                    binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
                }
            }else{

                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    5001
                )


            }

        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the permission prompt or the settings page closes, so a
        // withdrawn permission resets the flag and image here. A granted permission leaves both
        // unchanged.
        if (!PermissionHandler.Grant_Permission_Location(this)){

            PreferenceHelper.setBooleanValue(this, "IS_SECURE_FOLDER_MONEDATA_KEY", false)

            binding.swiLocation.setImageResource(R.drawable.ic_switch_off)
        }
    }

    /**
     * First confirmation step, reached only while the flag is on. Proceed moves on to the second
     * dialog and Keep It redraws the switch from the stored flag, which is still true.
     * setCancelable(false) means only these two buttons close the dialog.
     */
    private fun locationPreDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Theme_Dialog)
        val options = LayoutInflater.from(this)
            .inflate(R.layout.location_permission_dialog, null)
        builder.setView(options)
        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()

        val txProceed = options.findViewById<TextView>(R.id.txProceed)
        val txKeepIt = options.findViewById<TextView>(R.id.txKeepIt)

        txProceed.setOnClickListener {
            alertDialog.dismiss()
            locationPreDialog2()



        }
        txKeepIt.setOnClickListener {
            alertDialog.dismiss()
            if (PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)){
                binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
            }else{
                binding.swiLocation.setImageResource(R.drawable.ic_switch_off)
            }
        }
        alertDialog.show()
    }
    /**
     * Reuses the first dialog's layout, replaces its title and description text, and hides the
     * second description. Only this dialog's Proceed writes false to the flag.
     */
    private fun locationPreDialog2() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Theme_Dialog)
        val options = LayoutInflater.from(this)
            .inflate(R.layout.location_permission_dialog, null)
        builder.setView(options)
        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()

        val tvTitle = options.findViewById<TextView>(R.id.tvTitle)
        val tvDescrition = options.findViewById<TextView>(R.id.tvDescrition)
        val tvDescrition2 = options.findViewById<TextView>(R.id.tvDescrition2)
        val txProceed = options.findViewById<TextView>(R.id.txProceed)
        val txKeepIt = options.findViewById<TextView>(R.id.txKeepIt)

        tvTitle.text = getString(R.string.location_title2)
        tvDescrition.text = getString(R.string.location_title_description2)
        tvDescrition2.visibility = View.GONE
        txProceed.setOnClickListener {
            alertDialog.dismiss()
            PreferenceHelper.setBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)
            // Reads back the value just written, so the switch image always shows off at this
            // point.
            if (PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)){
                binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
            }else{
                binding.swiLocation.setImageResource(R.drawable.ic_switch_off)
            }


        }
        txKeepIt.setOnClickListener {
            alertDialog.dismiss()
            if (PreferenceHelper.getBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",false)){
                binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
            }else{
                binding.swiLocation.setImageResource(R.drawable.ic_switch_off)
            }
        }
        alertDialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    /**
     * Shown when permission is still missing after the request. Setting opens this app's system
     * details page, where permission can be granted by hand, and Cancel only closes the dialog.
     */
    private fun loacationPermissionSetting() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Theme_Dialog)
        val options = LayoutInflater.from(this)
            .inflate(R.layout.setting_location_permission_dialog, null)
        builder.setView(options)
        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()
        val txCancel = options.findViewById<TextView>(R.id.txCancel)
        val txSetting = options.findViewById<TextView>(R.id.txSetting)
        txCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        txSetting.setOnClickListener {
            alertDialog.dismiss()
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
            )
        }
        alertDialog.show()

    }

    /**
     * Checks the fine location grant directly through ContextCompat rather than through
     * PermissionHandler.
     */
    private fun checkAllpermission(): Boolean {
        val foreGroundLocation = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return foreGroundLocation

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The decision uses the current permission state, not grantResults, so a permission that
        // was already granted also turns the switch on.
        if (requestCode == 5001) {
            if (checkAllpermission()) {
                PreferenceHelper.setBooleanValue(this,"IS_SECURE_FOLDER_MONEDATA_KEY",true)

                binding.swiLocation.setImageResource(R.drawable.ic_switch_on)
            }
            else{
                loacationPermissionSetting()
            }



        }
    }

}
