package com.obnedor.com.santabiblia_tla.Adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.DL.Bookmarks
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.FootVerse
import com.obnedor.com.santabiblia_tla.Entities.FootVerseIndice
import com.obnedor.com.santabiblia_tla.Entities.Header
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import java.io.IOException

/**
 * Adapter para mostrar y procesar el contenido de un capitulo.
 */

class VerseContentAdapter(private val context: Context,private val listener: OnItemClickListener,private val shareViewModel: ShareViewModel) : RecyclerView.Adapter<VerseContentAdapter.VerseHolder>() {
    // lista de versiculos
    private var versesList: MutableList<Verses> = mutableListOf()
    // lista de todos los encabezados de la Biblia
    private var headerList: MutableList<Header> = mutableListOf()
    // lista de todos los capitulos con notas
    private var footVerseList: MutableList<FootVerse> = mutableListOf()
    // lista de todos los versiculos con notas en el libro
    private var footVerseIndice: MutableList<FootVerseIndice> = mutableListOf()
    // lista de versiculos seleccionados para procesar
    private var selectedVerse: MutableList<Int> = mutableListOf()
    // declaracion de una instancia de configOptions
    private lateinit var configOptions: ConfigOptions
    // Indica si esta activo el modo de seleccion multiple
    private var isMultiSelect: Boolean = false
    // Variable que determina el tamano de letra del versiculo
    private var textSize: Int? = null
    //Interfaz para los botonoes
    interface OnItemClickListener{
        fun onItemClick(lastPosition: Int?,verseid: Int?,chapter: Int?,book : String?)
        fun onNoteClick(verseid: Int?,chapter: Int?,book : String?)
        fun showOptions(position: Int?,verseid: Int?,chapter: Int?,book : String?)
    }
    // Establece el tamano de letra
    fun setTextSize(size: Int?) {
        textSize = size
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): VerseHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.verse_row, parent, false)
        //Inicializa con los valores por default
        configOptions = ConfigOptions(context)

        // Every new holder resets textSize to the stored setting, which overrides any earlier
        // setTextSize call.
        textSize = configOptions.textSize //Por default
        return VerseHolder(view)

    }

    private fun setHighLightedText(tv: TextView, textToHighlight: String,color: Int, underLined : Boolean) {
        val tvtString = tv.text.toString()
        var ofe = tvtString.indexOf(textToHighlight)
        val wtv = SpannableString(tv.text)

        var i = 0
        // ofe is first searched from the start of the text, so the loop is skipped when there is
        // no match. Setting i = ofe + 1 also finds overlapping occurrences.
        while (i < tvtString.length && ofe != -1) {
            ofe = tvtString.indexOf(textToHighlight, i)

            if (ofe == -1) break else {
                val hspan: BackgroundColorSpan = BackgroundColorSpan(color) //Color resaltado

                wtv.setSpan(hspan, ofe, ofe + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                if(underLined){
                    wtv.setSpan(UnderlineSpan(),ofe, ofe + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                wtv.setSpan(StyleSpan(Typeface.NORMAL), ofe, ofe + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The text is reset after each span is added, so the view ends up with every span
                // applied to this copy.
                tv.setText(wtv, TextView.BufferType.SPANNABLE)

            }
            i = ofe + 1
        }
    }

    class VerseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView : CardView = itemView.findViewById(R.id.cardView)
        val txtContent : TextView = itemView.findViewById(R.id.txtContenidoVerso)
        val txtVerseNumber: TextView = itemView.findViewById(R.id.txtNumeroVerso)
        val imgFavoriteIcon : ImageView = itemView.findViewById(R.id.imgFavorito)
        val layoutContainer : LinearLayout = itemView.findViewById(R.id.contenedor)
        val txtVerseHeader : TextView = itemView.findViewById(R.id.tvHeader)
        val txtFooter : TextView = itemView.findViewById(R.id.tvFooter)
        val imgFootNoteIcon : ImageView = itemView.findViewById(R.id.imgFootNote)
        val btnOpenMenu: ImageView = itemView.findViewById(R.id.open_menu)

        fun bind(position: Int){
            // selected_position lives in the companion object, so it is shared by all holders and
            // all adapter instances.
            selected_position = position
        }

    }

    override fun onBindViewHolder(holder: VerseHolder, position: Int) {
        val verses = versesList[position]
        val verseID = verses.number
        val verseNumber = verses.verse!!
        val book = verses.book

        //Logica de agregacion de marcadores
        val bookm = Bookmarks(context)

        //inicialmente oculto el icono de favorito
        holder.imgFavoriteIcon.visibility = View.GONE

        //Se porcede a pintar el fondo de la vista
        holder.cardView.setCardBackgroundColor(Color.TRANSPARENT)
        holder.layoutContainer.setBackgroundColor(Color.TRANSPARENT)

        //inicialmente oculto el txtHeader
        holder.txtVerseHeader.visibility = View.GONE

        //inicialmente oculto el txtFooter
        holder.txtFooter.visibility = View.GONE

        //inicialmente fondo transparente del txtVerseHeader
        holder.txtVerseHeader.setBackgroundColor(Color.TRANSPARENT)

        //inicialmente ocultamos el imgNotesIcon
        holder.imgFootNoteIcon.visibility = View.GONE

        //Inserta encabezados si hay
        if(book != null){
            try {
                // Buscar el encabezado correspondiente
                //de acuerdo al versiculo se debe de obtener el encabezado
                val headerlist = headerList.firstOrNull { it.bookid == book && it.chapterid == verses.chapter && it.verseid == verseNumber }
                val headerContent = headerlist?.titulo
                // Verificar si headerContent no es nulo
                if (headerContent != null) {
                    // Obtener el contenido del verso
                    val verseContent = verses.contenido

                    // Reemplazar el encabezado duplicado en el contenido del verso con un String vacío
                    val contenidoNulo = verseContent?.replace(headerContent, "")

                    // This writes back into the Verses object held in versesList, so copy and
                    // share later use the text without the header. A second bind finds nothing
                    // left to remove.
                    verses.contenido = contenidoNulo
                    // Mostrar el encabezado
                    holder.txtVerseHeader.visibility = View.VISIBLE

                    holder.txtVerseHeader.text = headerContent
                }
            }catch (error : Exception){
                error.printStackTrace()
            }
        }

        //Insertar notas al pie de los versiculos
        try {
            val footer = verseColorList.firstOrNull { it.verseID == verseID }
            val nota = footer?.nota
            if(nota != null){
                if(nota.isNotEmpty()){
                    holder.txtFooter.visibility = View.VISIBLE
                    holder.txtFooter.text = context.getString(R.string.nota_title_foot,nota)
                }

            }
        }catch (error : Exception){
            error.printStackTrace()
        }

        //Eliminando elementos de la cadena
        val finalReplace =  verses.contenido?.replace("&nbsp;","")?.replace("*","") //adicional por si tiene el caracter especial
        // The stripped text is also stored back on the shared Verses object.
        verses.contenido = finalReplace

        if(verses.contenido != null) {
            val contenidoModificado = SpannableStringBuilder()
            contenidoModificado.append(
                verses.contenido!!.replace("&" + Regex("nbsp;"), " ")
                    .replace("^\\s+".toRegex(), "")
            )
            // chapter and verse must be non-null here, or this throws before the content is set.
            insertarIndices(verses.book,verses.chapter!!,verses.verse!!,contenidoModificado)
            holder.txtContent.text = contenidoModificado
        }else{
            holder.txtContent.text = ""
        }

        //Determina el tamano de letra del contenido
        holder.txtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())

        //Determina el tamano de letra de los footer
        holder.txtFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize!!.toFloat())-3F)

        //Determina el tamano de letra de los headers
        holder.txtVerseHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,(textSize!!.toFloat()+5f))

        try {
            // Obtener el número de versículo actual
            val numeroVersiculo = verses.verse
            // Verificar si el número de versículo es 0
            if (numeroVersiculo == 0) {
                // Eliminar el número de versículo
                holder.txtVerseNumber.text = ""
            } else {
                // Establecer el número de versículo
                if(verses.verseMod != null){
                    holder.txtVerseNumber.text = verses.verseMod.toString()
                    holder.txtVerseNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
                }else{
                    holder.txtVerseNumber.text = verses.verse.toString()
                    holder.txtVerseNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
                }

            }

        } catch (exception : Exception) {
            exception.stackTrace
        }



        //Colocar iconos
        holder.imgFavoriteIcon.setImageResource(R.drawable.ic_star_yellow)
        holder.imgFootNoteIcon.setImageResource(R.drawable.ic_foot_note)

        //Muestra el boton de menu solo en el ultimo versiculo seleccionado
        if(selectedVerse.size > 0 ){
            // The menu button shows only on the row whose number is the last entry in
            // selectedVerse.
            if(selectedVerse.last() != verses.number ){
                holder.btnOpenMenu.visibility = View.GONE
            }else {
                holder.btnOpenMenu.visibility = View.VISIBLE
            }
            Log.d("Ultimo",selectedVerse.last().toString())
        }else {
            holder.btnOpenMenu.visibility = View.GONE
        }

        //cargar icono si esta en favoritos
        if (bookm.allBookmarks.contains(verses.number)) {
            holder.imgFavoriteIcon.visibility = View.VISIBLE
        }
        //Logica para cargar notas de versiculos al pie
        try {
            if(verses.book != null){
                // Note icons are matched by verse number only. Only IOException is caught here, so
                // any other exception propagates.
                val filteredVerses = footVerseList.filter { it.verseid == verseNumber }
                if(filteredVerses.isNotEmpty()){
                    holder.imgFootNoteIcon.visibility = View.VISIBLE
                }
            }
        }catch (error : IOException){
            error.printStackTrace()
        }


        //Mostar colores de resaltado
        var tempColorTransparent = ContextCompat.getColor(context,R.color.Transparent)
        var tempColor = ContextCompat.getColor(context,R.color.Transparent)
        var tempColorBlack = ContextCompat.getColor(context,R.color.colorBlack)


        val color = verseColorList.firstOrNull { it.verseID == verses.number }

        try{
            val tempResource = color?.color
            if (tempResource != null) {
                // A resource id of 0 or less means no highlight color was chosen.
                if(tempResource > 0) {
                    tempColor = ContextCompat.getColor(context,tempResource)
                }
            }
        }catch (error : Resources.NotFoundException){
            error.stackTrace
        }

        val isUnderline = color?.underlined ?: false

        try{

            // There are three cases. A real color highlights the whole text. Black combined with
            // underline means underline only, so a transparent background is used. Otherwise the
            // card background shows the selection state.
            if(tempColor != tempColorTransparent && tempColor != tempColorBlack){
                setHighLightedText(holder.txtContent,holder.txtContent.text.toString(),tempColor,isUnderline)
            }else if(tempColor == tempColorBlack && isUnderline){///Para cuandos seleccionan solamente subrayado se aplica este resalatdo
                setHighLightedText(holder.txtContent,holder.txtContent.text.toString(),tempColorTransparent,isUnderline)
            }else {
                if(selectedVerse.contains(verses.number)){
                    holder.cardView.setBackgroundColor(Color.LTGRAY)
                }else {
                    holder.cardView.setBackgroundColor(tempColorTransparent)
                }

            }

        }catch (error : Resources.NotFoundException){
            error.stackTrace
            holder.cardView.setBackgroundColor(tempColorTransparent)

        }

        // selected_read is compared with the adapter position, while selected_verse below is
        // compared with the verse number.
        if(selected_read == position){
            holder.txtContent.setTextColor(ContextCompat.getColor(context, R.color.HighLigthText))
        }else{
            val isDarkMode = configOptions.darkMode
            if (isDarkMode) {
                // Cambiar el color del texto a blanco en modo oscuro
                holder.txtContent.setTextColor(Color.WHITE)
            } else {
                // Cambiar el color del texto a negro en modo claro
                holder.txtContent.setTextColor(Color.BLACK)
            }
        }


        //Coloca negrita al versiculo si esta seleccionado
        if (selected_verse == verses.number ) {
            holder.txtContent.setTypeface(null, Typeface.BOLD_ITALIC)
        } else {
            holder.txtContent.setTypeface(null, Typeface.NORMAL)
        }




        // Multi-select is turned on before the toggle, so a long press always adds the verse or
        // removes it if it was already selected.
        holder.txtContent.setOnLongClickListener {
            if(verses.contenido !=null ){
                isMultiSelect = true
                setSelectedItem(verses.number)//Seleccionar el versiculo
                notifyDataSetChanged()
                return@setOnLongClickListener true
            }else {
                return@setOnLongClickListener false
            }

        }

        holder.btnOpenMenu.setOnClickListener {
            var verseText = ""
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.MyPopupStyle)
            val popup = PopupMenu(contextThemeWrapper, holder.txtContent)
            popup.gravity = Gravity.END

            // Forzando la visualización de iconos (solución alternativa)
            try {
                // PopupMenu has no public switch for showing icons. This reaches its private
                // mPopup field by reflection and calls setForceShowIcon(true). If that fails, the
                // error is logged and the menu shows without icons.
                val fields = popup.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(popup)
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            popup.menuInflater.inflate(R.menu.popup_menu, popup.menu)


            popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                // Maneja las opciones del menu

                //Que muestre el libro de la Biblia que está seleccionado
                if (verses.book != null) {
                    // book!! throws if no entry in ConstantBase.bookList matches the verse's osis
                    // code.
                    val book = ConstantBase.bookList?.firstOrNull { it.osis == verses.book }
                    val tempBookName = book!!.human //return the name
                    var tempChapter = verses.chapter.toString()
                    tempChapter = "$tempBookName $tempChapter"
                    // The text is rebuilt on each menu click from the current selection. It stays
                    // empty when the verse has no book.
                    verseText = getVerseString(tempChapter)
                }

                when (menuItem.itemId) {
                    R.id.action_favorite -> {
                        try {
                            if(selectedVerse.size > 0 ){
                                //marcamos como favoritos todas las demas
                                val tempSelected : MutableList<Int> = mutableListOf()
                                // A copy of the selection is iterated, so bookmarking cannot
                                // change the list being looped over.
                                tempSelected.addAll(selectedVerse)
                                tempSelected.forEach {
                                    bookm.addBookMarks(it)
                                }
                            }

                            shareViewModel.setActionModeStatus(true);

                        }catch (error : Exception){
                            error.printStackTrace()
                        }
                        notifyItemChanged(position)
                    }
                    R.id.action_copiar -> {

                        //Obtener o establecer el contenido del portapapeles
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //pone la informacion del dialogo en el portapapeles
                        val getdata = ClipData.newPlainText("verso", verseText)
                        clipboard.setPrimaryClip(getdata)

                        shareViewModel.setActionModeStatus(true);

                    }
                    R.id.action_share -> {
                        shareContent(verseText)
                    }
                    R.id.action_bookmark -> {
                        // The position and verse data are passed on to the listener's onItemClick.
                        listener.onItemClick(position,verses.number,verses.chapter,verses.book)
                    }
                }



                true
            }

            popup.show()
        }

        // The verse number is passed here, not the adapter position.
        holder.imgFootNoteIcon.setOnClickListener {
            //Pasán la informacion del verso
            listener.onNoteClick(verseNumber,verses.chapter,verses.book)
        }



        // This stores the position in the shared selected_position.
        holder.txtContent.setOnClickListener {
            holder.bind(position)
            listener.showOptions(position,verses.number,verses.chapter,verses.book)
        }




        // This runs after the highlight branch and sets the card background again, so this result
        // is the one that is shown.
        if(selectedVerse.contains(verses.number)){
            setMultiSelectStatus(true)
            holder.cardView.setBackgroundColor(Color.LTGRAY)
        }else{
            holder.cardView.setBackgroundColor(Color.TRANSPARENT)
        }



        // This runs last; in dark mode the read-position color set above is kept.
        if (configOptions.darkMode) {
            // Cambiar el color del texto a blanco en modo oscuro
            if (selected_read != position) holder.txtContent.setTextColor(Color.WHITE)
            holder.txtFooter.setTextColor(Color.CYAN)
            holder.txtVerseHeader.setTextColor(Color.WHITE)
            holder.txtVerseNumber.setTextColor(Color.WHITE)

        }

    }

    private fun shareContent(verseText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, verseText)
            type = "text/plain"
        }
        context.startActivity(sendIntent)

        // The action mode status is set to true after starting the share chooser, the same as
        // after copy and favorite.
        shareViewModel.setActionModeStatus(true);
    }

    private fun  insertarIndices(book: String?, chapter: Int, verse: Int, contenidoModificado: SpannableStringBuilder) {
        try {
            val filteredVerses = footVerseIndice.filter { it.book == book && it.chapter == chapter && it.verse == verse}

            // Recorre todas las posiciones y letras de los libros correspondientes
            if(filteredVerses.isNotEmpty()){
                var desplazamiento = 0
                filteredVerses.forEach { item ->
                    //Modificando el termino
                    val posicionActual = item.pos!!.plus(desplazamiento) - 1
                    try {
                        // Inserta el indice en la posicion correspondiente del contenido
                        contenidoModificado.insert(posicionActual,item.indice)
                        // Aplica el formato de superindice a la letra del indice insertado
                        desplazamiento += 3;
                        // The superscript covers exactly the 3 characters just inserted at
                        // posicionActual.
                        contenidoModificado.setSpan(SuperscriptSpan(),posicionActual, posicionActual + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }catch (error : Exception){
                        error.stackTrace
                    }
                }
            }
        }catch (error : Exception){
            error.stackTrace
        }


    }

    override fun getItemCount(): Int {
        try {
            return versesList.size
        }catch (nullEception : NullPointerException ){
            nullEception.stackTrace
        }
        return 1
    }
    /**
     * Coloca la lista de versos en el adapter
     */
    fun setVerses(verses: List<Verses>){
        versesList.clear()
        this.versesList.addAll(verses)
        notifyDataSetChanged()
    }

    /**
     * The old list is emptied, which is the list the caller passed last time. The adapter then
     * keeps a reference to the caller's new list without copying it, and redraws the rows.
     */
    fun setHeaders(headerlist: MutableList<Header>){
        headerList.clear()
        headerList= headerlist
        notifyDataSetChanged()
    }

    /**
     * The same rule as setHeaders applies: the previous list is cleared and the caller's list is
     * kept by reference.
     */
    fun setFootVerse(footVerseList: MutableList<FootVerse>){
        this.footVerseList.clear()
        this.footVerseList = footVerseList
        notifyDataSetChanged()
    }

    /**
     * The same rule as setHeaders applies: the previous list is cleared and the caller's list is
     * kept by reference.
     */
    fun setFootVerseIndice(footVerseIndiceList: MutableList<FootVerseIndice>){
        footVerseIndice.clear()
        footVerseIndice = footVerseIndiceList
        notifyDataSetChanged()
    }

    /**
     * Regresa el titulo de la tabla Header
     * que corresponde al book, chapter y numero de verse
     */
    fun getHeader(bookId: String, chapter: Int, verseid: Int): String? {
        val header = headerList.firstOrNull { it.bookid == bookId && it.chapterid == chapter && it.verseid == verseid }
        return header?.titulo
    }

    fun getVerse(position: Int): Verses{
        return versesList[position]
    }

    fun setCurrentReadPosition(position: Int) {
        selected_read = position
    }

    /**
     * The parameter is a verse id (Verses.number), not an adapter position. selected_verse is set
     * even when the verse is being deselected.
     */
    fun setSelectedItem(verseId: Int) {
        selected_verse = verseId
        //Si el modo es multiple selection
        if(isMultiSelect){
            if ( selectedVerse.contains(verseId) ) {
                selectedVerse.remove(verseId)
                //Si en el caso se de que en multi seleccionar se deselecciona todos los versos marcados se inicializa sin marcador
                //de esta manera evita el conflicto de compara condicion
                if(selectedVerse.size == 0){

                    shareViewModel.setActionModeStatus(true);

                }
            } else {
                selectedVerse.add(verseId)
            }

        }
        // CurrentSelected is global state. When no verse has this number, book, chapter and verse
        // all become null.
        val filteredVerses = versesList.firstOrNull { it.number == verseId }

        //Para que la barra inferior agregue el book, capitulo y verso
        CurrentSelected.setContext(context)
        CurrentSelected.book =  filteredVerses?.book
        CurrentSelected.chapter = filteredVerses?.chapter
        CurrentSelected.verse =  filteredVerses?.verse
    }

    /**
     * Obtiene los versos seleccionados en versiculos actuales.
     */
    fun getSelected(): ArrayList<Verses> {

        val verses: ArrayList<Verses> = arrayListOf()

        // The result follows the selection order. Every row in versesList that has a matching
        // number is added.
        for (pos in selectedVerse) {
            for(i in versesList.indices)
            {
                if(versesList[i].number == pos)
                {
                    verses.add(versesList[i])
                }
            }
        }

        return verses
    }



    fun clearSelected() {
        // This refreshes all rows, so any menu button and selection background are removed.
        selectedVerse.clear()
        notifyDataSetChanged()
    }


    fun sizeSelect(): Int {
        return selectedVerse.size
    }

    /**
     * Construye el texto de los versiculos seleccionados
     * para copiar o compartir
     */
    private fun getVerseString(book: String): String  {

        // Unimos el libro y el capitulo seleccionados

        val verseText = StringBuilder()
            .append(book)
            .append("\n \r")

        if (selectedVerse.isNotEmpty()) {

            // This sorts the shared selection in place, so after a copy or share,
            // selectedVerse.last() is the highest verse number rather than the one tapped last.
            // That changes which row shows the menu button.
            selectedVerse.sort() //ordena la seleccion de menor a mayor

            selectedVerse.forEach {pos ->
                for(i in versesList.indices)
                {
                    if(versesList[i].number == pos) {
                        // verseMod, when present, is shown in place of the plain verse number, the
                        // same way as on screen.
                        if(versesList[i].verseMod != null){
                            verseText.append("[" + versesList[i].verseMod.toString() + "]" )
                        }else {
                            verseText.append("[" + versesList[i].verse.toString() + "]" )
                        }
                        verseText.append(" ")
                        verseText.append(versesList[i].contenido)
                        verseText.append("\n")
                    }
                }
            }

        }

        // The Bible name comes from configOptions, which is set in onCreateViewHolder.
        verseText.append("\n \r")
            .append(configOptions.currentBibleName)
            .append("\n \r")
            .append(context.resources.getString(R.string.paginaweb))

        return verseText.toString()

    }

    /**
     * Cuando entra el modo multi seleccion activa el modo seleccion
     */
    fun setMultiSelectStatus(isMultiSelect: Boolean){
        this.isMultiSelect = isMultiSelect
    }

    private var verseColorList : List<VerseColor> = mutableListOf()
    /**
     * The caller's list is kept by reference and no refresh is triggered.
     */
    fun setColorVerse(verseColorList: ArrayList<VerseColor>){
        this.verseColorList = verseColorList

    }

    /**
     * These values are static, so they are shared across every VerseContentAdapter and survive a
     * new adapter being created.
     */
    companion object{
        private var selected_position = 0
        private var selected_verse: Int = -1;
        private var selected_read: Int = -1;
    }
}
