/*
 * Settings dialog that loads the user's options from ConfigOptions into its widgets and writes
 * each change back as soon as it happens. Picking a reminder time in obtenerHora saves it,
 * schedules the alarm and refreshes the label through MostrarHora. CambarVoz stops the shared
 * speech engine and opens the system screen for installing voice data. MostrarHora writes to
 * etHora, so it works only after onCreateView has assigned that field.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import com.obnedor.com.santabiblia_tla.utils.notification.notificationScheduler
import com.suke.widget.SwitchButton
import com.xw.repo.BubbleSeekBar
import java.util.Calendar

class Configuracion : DialogFragment()  {

    private var etHora: EditText? = null
    /**
     * These are read once, when the fragment object is created, so the picker opens at that clock
     * time rather than at the saved reminder time.
     */
    private val c = Calendar.getInstance()
    private val hora = c.get(Calendar.HOUR_OF_DAY)
    private val minuto = c.get(Calendar.MINUTE)

    companion object {
        private const val CERO = "0"
        private const val DOS_PUNTOS = ":"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built; STYLE_NO_TITLE drops its title bar.
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_configuracion, container, false)

        val options: ConfigOptions? = context?.let { ConfigOptions(it) }

        val btnSalir = view.findViewById<Button>(R.id.btnSalir)
        val btnCambioVoz = view.findViewById<Button>(R.id.btnCambioVoz)
        val bubbleSeekBar = view.findViewById<BubbleSeekBar>(R.id.bsVelocidadReproduccion)
        val switchButton = view.findViewById<SwitchButton>(R.id.switch_always_on_display)
        val btn_H3 = view.findViewById<SwitchButton>(R.id.switchBibliaActual)

        etHora = view.findViewById(R.id.et_mostrar_hora_picker)
        val ibObtenerHora: ImageButton = view.findViewById(R.id.ib_obtener_hora)

        // The !! throws if options is null; past this point Kotlin smart-casts options to
        // non-null, which is why the later calls and listeners use it without ?.
        switchButton.isChecked = options?.getAlwaysOnDisplay()!!
        btn_H3.isChecked = options.getDailyVerse()
        bubbleSeekBar.setProgress(options.getSpeedAudio())

        val hour = options.getDailyVerseHour("hour")
        val minute = options.getDailyVerseHour("minute")

        MostrarHora(hour, minute)

        ibObtenerHora.setOnClickListener { obtenerHora() }

        // Each switch writes its new state at once; the dialog has no separate save step.
        btn_H3.setOnCheckedChangeListener { _, isSelected ->
            options.setDailyVerse(isSelected)
            Log.d("verseSwitch", "$isSelected")
        }

        switchButton.setOnCheckedChangeListener { _, isSelected ->
            options.setAlwaysOnDisplay(isSelected)
        }

        // The float value is stored on every progress change, not only when the thumb is released.
        bubbleSeekBar.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                options.setSpeedAudio(progressFloat)
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

        }

        // Without a host activity the view is returned with the exit and voice buttons left
        // unwired.
        activity ?: return view

        btnSalir.setOnClickListener {
            dismiss()
        }

        btnCambioVoz.setOnClickListener {
            CambarVoz()
        }

        return view

    }

    /**
     * Stops any speech in progress, then opens the system activity for installing text-to-speech
     * voice data, or shows a toast when no activity handles that action. Exceptions are caught, so
     * the dialog stays open.
     */
    fun CambarVoz(){
        try{
            if(ConstantBase.mTTS!=null){
                ConstantBase.mTTS?.stop()
            }

            val pm = requireContext().packageManager
            val intent: Intent = Intent().apply {
                action = "android.speech.tts.engine.INSTALL_TTS_DATA"
            }

            // Checking resolveActivity first avoids the ActivityNotFoundException that
            // startActivity throws when no installed app handles the install action.
            if(pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null){
                startActivity(intent)
            }else{
               Toast.makeText(context,"Error, Paquete de voz no disponible",Toast.LENGTH_LONG).show()
            }
        }catch (e : Exception){
              e.stackTrace
        }
    }

    /**
     * Opens the picker in 12-hour mode (the false flag); confirming saves the time, schedules the
     * alarm and updates the label, in that order.
     */
    private fun obtenerHora() {

        val recogerHora = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->

                val options = context?.let { ConfigOptions(it) }

                options?.setDailyVerseHour(hourOfDay,minute)

                val context = requireContext()

                notificationScheduler.setReminder(context,AlarmReceiver::class.java,hourOfDay,minute)

                MostrarHora(hourOfDay, minute)

            }, hora, minuto, false)

        recogerHora.show()
    }

    /**
     * Formats a 24-hour time as zero-padded HH:MM plus a suffix, without converting the hour: 9
     * and 5 give 09:05 a.m., and 14 and 30 give 14:30 p.m.
     */
    private fun MostrarHora(hora: Int, minuto: Int) {

        val horaFormato: String
        val minutoFormato: String

        //Validación de formato
        horaFormato = if (hora < 10) {
            CERO + hora
        } else {
            hora.toString()
        }

        minutoFormato = if (minuto < 10) {
            CERO + minuto
        } else {
            minuto.toString()
        }

        // Hours 0 to 11 are a.m.; 12 and later, including noon, are p.m.
        val AM_PM: String = if (hora < 12) {
            "a.m."
        } else {
            "p.m."
        }

        etHora!!.setText("$horaFormato$DOS_PUNTOS$minutoFormato $AM_PM")

    }

}
