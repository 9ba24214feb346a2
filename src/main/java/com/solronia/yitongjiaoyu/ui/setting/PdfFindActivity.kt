/*
 * Shows instructions for finding a PDF with part of the text highlighted, then lets the user pick
 * a PDF and hands it to another app to view. Tapping the file name calls pickFile, which opens the
 * system document picker under request code PICK_FILE. onActivityResult accepts only that code
 * with RESULT_OK and passes the returned Uri to openPDF. The back view and textView24 both close
 * the screen.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.databinding.ActivityPdfFindBinding

class PdfFindActivity: NewBaseActivity() {

    private lateinit var binding: ActivityPdfFindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfFindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        binding.setTransparent()
        binding.back.setOnClickListener {
            finish()
        }

        binding.textView24.setOnClickListener {
            finish()
        }

        binding.fileName.setText("yitongjiaoyu")

        val content = "进入手机内部存储（根据手机型号查看手机内部存储的位置）"
        val span = SpannableString(content)
        // Offsets 9 (inclusive) to 26 (exclusive) cover the text inside the full-width parentheses
        // and leave both brackets uncolored; the string has 27 characters, so both offsets are in
        // range.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#f1ff10")),
            9,
            26,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.content.setText(span)


        binding.fileName.setOnClickListener {
            pickFile()
        }
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        // The picked document comes back through onActivityResult, matched by this same request
        // code.
        startActivityForResult(intent, PICK_FILE)
    }

    private fun openPDF(uri: Uri) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The viewing app gets read access only to this Uri through the flag; without it, it may
        // be unable to open a document-provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, "application/pdf")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker, another request code or a result with no data does nothing.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK ) {
            data?.data?.also { uri ->
                openPDF(uri)
            }
        }
    }

}
