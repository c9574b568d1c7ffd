/*
 * Asks for an age and a region before sign-up continues. The region spinner lists EU, USA and
 * other regions in that order. Its selection sets selectedIndex and selectedAge, two public fields
 * that both start at -1. The next button is enabled only while the age field holds non-blank text,
 * and its taps go to AgeConfirmClickListener with this activity.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.ui.AgeConfirmClickListener
import app.lesson.ui.screens.BaseActivity
import app.lesson.ui.LoginConfirmAgeCloseClickListener
import com.ideerkids.R

class LdLoginConfirmAgeActivity : BaseActivity() {
    @JvmField
    var selectedIndex = -1
    @JvmField
    var selectedAge = -1
    val regions = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_confirm_age)

        // The order of these adds fixes the spinner positions that onItemSelected maps to ages, so
        // reordering them changes which age each region yields.
        regions.add(getString(R.string.eu))
        regions.add(getString(R.string.usa))
        regions.add(getString(R.string.other_regions))

        // 创建ArrayAdapter
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, regions)

        // 为Spinner设置适配器
        findViewById<Spinner>(R.id.spinner).adapter = adapter
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Position 0 (EU) gives 16, 1 (USA) gives 13 and 2 (other regions) gives -1, the
                // same value the field holds before any selection.
                if (p2 > -1) {
                    selectedIndex = p2
                    when (selectedIndex) {
                        0 -> {
                            selectedAge = 16
                        }
                        1 -> {
                            selectedAge = 13
                        }
                        2 -> {
                            selectedAge = -1
                        }
                    }
                }
            }

            // Leaves the last chosen index and age unchanged.
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        findViewById<AppCompatEditText>(R.id.edit_age).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Sets the initial button state; an empty age field starts it disabled.
        updateNextButton()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(LoginConfirmAgeCloseClickListener(this))

        findViewById<Button>(R.id.btn_next).setOnClickListener(AgeConfirmClickListener(this))
    }

    fun updateNextButton() {
        // Only non-blank text is required here; the text is not parsed as a number.
        val isEmailValid = findViewById<AppCompatEditText>(R.id.edit_age).text.toString().trim().isNotEmpty()
        findViewById<Button>(R.id.btn_next).isEnabled = isEmailValid
        if (isEmailValid) {
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
        } else {
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
        }
    }
}
