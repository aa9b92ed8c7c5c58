#!/usr/bin/env python3
"""Writes the sample Bibles and their JSON assets into src/main/assets, and a zip of each Bible
into stubs/ for the download server of the README (run from the project root).

The verse texts are short sample texts written for this app; they follow the tables of the
entities in DL/BibleDatabase (the CREATE statements are Room's, from BibleDatabase_Impl).
"""
import json
import os
import sqlite3
import zipfile

ASSETS = "src/main/assets"
SERVED = "stubs"

SCHEMA = [
    "CREATE TABLE `books` (`osis` TEXT NOT NULL, `human` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `version` TEXT NOT NULL, `number` INTEGER, PRIMARY KEY(`osis`))",
    "CREATE TABLE `verses` (`number` INTEGER NOT NULL, `book` TEXT, `chapter` INTEGER, `verse` INTEGER, `contenido` TEXT, PRIMARY KEY(`number`))",
    "CREATE TABLE `headers` (`bookid` TEXT NOT NULL, `chapterid` INTEGER NOT NULL, `verseid` INTEGER NOT NULL, `titulo` TEXT, PRIMARY KEY(`bookid`, `chapterid`, `verseid`))",
    "CREATE TABLE `footnotes` (`bookid` TEXT NOT NULL, `chapterid` INTEGER NOT NULL, `verseid` INTEGER NOT NULL, `contenido` TEXT, PRIMARY KEY(`bookid`, `chapterid`, `verseid`))",
    "CREATE TABLE `footnote_markers` (`number` INTEGER NOT NULL, `pos` INTEGER, `indice` TEXT, `book` TEXT, `chapter` INTEGER, `verse` INTEGER, PRIMARY KEY(`number`))",
    "CREATE TABLE `categories` (`theme` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`theme`))",
    "CREATE TABLE `verse_by_category` (`book` TEXT, `chapter` INTEGER, `verse_ini` INTEGER, `verse_end` INTEGER, `number` INTEGER NOT NULL, `theme` TEXT, PRIMARY KEY(`number`))",
]

OSIS = ["Gen", "Exod", "Ps", "Matt", "John"]

# Per Bible: code, file, book names, chapters (book -> list of chapters, each a list of verses),
# headers (book, chapter, verse) -> title, footnotes (book, chapter, verse) -> (words the marker
# follows, HTML note), categories (theme, drawable, [(book, chapter, first, last)]).
BIBLES = {
    "eng": {
        "file": "english.sqlite3",
        "books": ["Genesis", "Exodus", "Psalms", "Matthew", "John"],
        "text": {
            "Gen": [
                ["In the beginning God made the heavens and the earth.",
                 "The earth had no shape and was empty, and darkness lay over the deep waters.",
                 "Then God said, \"Let there be light,\" and light began to shine.",
                 "God saw that the light was good, and he set it apart from the darkness.",
                 "He called the light day and the darkness night; evening passed and morning came, the first day.",
                 "God said, \"Let a vault divide the waters above from the waters below.\""],
                ["So the heavens and the earth were finished, with everything in them.",
                 "On the seventh day God rested from all the work he had done.",
                 "God blessed the seventh day and made it a holy day.",
                 "This is the story of how the heavens and the earth came to be."],
                ["The serpent was the most cunning of all the wild animals.",
                 "It asked the woman, \"Did God really tell you not to eat from any tree?\"",
                 "The woman answered, \"We may eat the fruit of the trees in the garden,",
                 "but not from the tree in the middle of it, or we will die.\""],
            ],
            "Exod": [
                ["These are the names of Israel's sons who went down to Egypt with Jacob.",
                 "Joseph and all his brothers died, and that whole generation passed away.",
                 "But the Israelites had many children and grew very numerous.",
                 "Then a new king, who had not known Joseph, came to rule over Egypt."],
                ["A man from the family of Levi married a woman of his own tribe.",
                 "She had a son, and seeing how lovely he was, she hid him for three months.",
                 "When she could hide him no longer, she made a basket of reeds and laid him in it.",
                 "His sister stood at a distance to see what would happen to him."],
            ],
            "Ps": [
                ["Happy is the one who does not follow the advice of the wicked.",
                 "That person delights in the law of the Lord and thinks about it day and night.",
                 "They are like a tree planted by streams of water that gives its fruit in season.",
                 "The wicked are not like that; they are like chaff that the wind blows away."],
                ["Why do the nations rage and the peoples make useless plans?",
                 "The kings of the earth rise up against the Lord and his chosen one.",
                 "\"Let us break their chains,\" they say, \"and throw off their ropes.\"",
                 "The one who sits in heaven laughs; the Lord makes fun of them."],
            ],
            "Matt": [
                ["This is the family record of Jesus the Messiah, son of David, son of Abraham.",
                 "Abraham was the father of Isaac, Isaac of Jacob, and Jacob of Judah and his brothers.",
                 "Judah was the father of Perez and Zerah, whose mother was Tamar.",
                 "Perez was the father of Hezron, and Hezron of Ram."],
                ["Jesus was born in Bethlehem of Judea when Herod was king, and wise men came from the east.",
                 "They asked, \"Where is the newborn king of the Jews? We saw his star and have come to worship him.\"",
                 "When King Herod heard this he was troubled, and all Jerusalem with him.",
                 "He called the chief priests and teachers of the law and asked where the Messiah would be born."],
            ],
            "John": [
                ["In the beginning was the Word, the Word was with God, and the Word was God.",
                 "He was with God in the beginning.",
                 "Through him all things were made; nothing that exists was made without him.",
                 "In him was life, and that life was the light of all people."],
                ["On the third day there was a wedding in Cana of Galilee, and the mother of Jesus was there.",
                 "Jesus and his disciples had also been invited to the wedding.",
                 "When the wine ran out, his mother said to him, \"They have no more wine.\"",
                 "Jesus told the servants, \"Fill the jars with water,\" and they filled them to the brim."],
            ],
        },
        "headers": {("Gen", 1, 1): "The creation", ("Gen", 2, 1): "The day of rest",
                    ("Gen", 3, 1): "The serpent in the garden", ("Exod", 1, 1): "Israel in Egypt",
                    ("Exod", 2, 1): "The birth of Moses", ("Ps", 1, 1): "The two ways",
                    ("Ps", 2, 1): "The Lord's chosen king", ("Matt", 1, 1): "The family of Jesus",
                    ("Matt", 2, 1): "The visit of the wise men", ("John", 1, 1): "The Word of life",
                    ("John", 2, 1): "The wedding at Cana"},
        "notes": {("Gen", 1, 1): ("the heavens and the earth", "<i>the heavens and the earth</i>: that is, all that exists."),
                  ("Gen", 1, 2): ("the deep waters", "<i>the deep waters</i>: the sea that covered the whole earth."),
                  ("Matt", 1, 1): ("Messiah", "<i>Messiah</i>: the anointed one, the king God promised."),
                  ("John", 1, 1): ("the Word", "<i>the Word</i>: in Greek, <b>logos</b>.")},
        "categories": [("Faith", "ic_fe", [("John", 1, 1, 3), ("Gen", 1, 1, 1)]),
                       ("Hope", "ic_esperanza", [("Ps", 1, 3, 3), ("John", 1, 4, 4)]),
                       ("Wisdom", "ic_sabiduria", [("Ps", 1, 1, 2)]),
                       ("Family", "ic_familia", [("Exod", 2, 1, 2), ("Matt", 1, 2, 2)])],
    },
    "tla": {
        "file": "tla.sqlite3",
        "books": ["Génesis", "Éxodo", "Salmos", "Mateo", "Juan"],
        "text": {
            "Gen": [
                ["Al principio Dios hizo los cielos y la tierra.",
                 "La tierra no tenía forma y estaba vacía, y la oscuridad cubría las aguas profundas.",
                 "Entonces Dios dijo: «¡Que haya luz!», y la luz comenzó a brillar.",
                 "Dios vio que la luz era buena, y la separó de la oscuridad.",
                 "A la luz la llamó día y a la oscuridad noche; pasó la tarde y llegó la mañana: fue el primer día.",
                 "Dios dijo: «Que una bóveda separe las aguas de arriba de las aguas de abajo»."],
                ["Así quedaron terminados los cielos y la tierra, con todo lo que hay en ellos.",
                 "El séptimo día Dios descansó de todo el trabajo que había hecho.",
                 "Dios bendijo el séptimo día y lo hizo un día santo.",
                 "Esta es la historia de cómo llegaron a existir los cielos y la tierra."],
                ["La serpiente era el más astuto de todos los animales del campo.",
                 "Le preguntó a la mujer: «¿De veras Dios les dijo que no comieran de ningún árbol?»",
                 "La mujer respondió: «Podemos comer del fruto de los árboles del jardín,",
                 "pero no del árbol que está en medio, porque moriríamos»."],
            ],
            "Exod": [
                ["Estos son los nombres de los hijos de Israel que fueron a Egipto con Jacob.",
                 "Murieron José y todos sus hermanos, y toda aquella generación.",
                 "Pero los israelitas tuvieron muchos hijos y llegaron a ser muy numerosos.",
                 "Entonces comenzó a gobernar Egipto un nuevo rey, que no había conocido a José."],
                ["Un hombre de la familia de Leví se casó con una mujer de su misma tribu.",
                 "Ella tuvo un hijo, y al ver lo hermoso que era, lo escondió durante tres meses.",
                 "Cuando ya no pudo esconderlo, hizo una canasta de juncos y lo puso en ella.",
                 "La hermana del niño se quedó a cierta distancia para ver qué le pasaría."],
            ],
            "Ps": [
                ["Feliz la persona que no sigue los consejos de los malvados.",
                 "Esa persona ama la ley del Señor y piensa en ella de día y de noche.",
                 "Es como un árbol plantado junto a los arroyos, que da su fruto a su tiempo.",
                 "Los malvados no son así; son como la paja que se lleva el viento."],
                ["¿Por qué se alborotan las naciones y los pueblos hacen planes inútiles?",
                 "Los reyes de la tierra se levantan contra el Señor y contra su elegido.",
                 "«Rompamos sus cadenas», dicen, «y librémonos de sus cuerdas».",
                 "El que vive en el cielo se ríe; el Señor se burla de ellos."],
            ],
            "Matt": [
                ["Esta es la lista de los antepasados de Jesús el Mesías, descendiente de David y de Abraham.",
                 "Abraham fue padre de Isaac, Isaac de Jacob, y Jacob de Judá y de sus hermanos.",
                 "Judá fue padre de Fares y de Zera, cuya madre fue Tamar.",
                 "Fares fue padre de Esrom, y Esrom de Aram."],
                ["Jesús nació en Belén de Judea cuando Herodes era rey, y unos sabios vinieron del oriente.",
                 "Preguntaron: «¿Dónde está el rey de los judíos que acaba de nacer? Vimos su estrella y venimos a adorarlo».",
                 "Cuando el rey Herodes lo oyó, se preocupó mucho, y toda Jerusalén con él.",
                 "Reunió a los sacerdotes principales y a los maestros de la ley y les preguntó dónde nacería el Mesías."],
            ],
            "John": [
                ["Al principio ya existía la Palabra; la Palabra estaba con Dios, y la Palabra era Dios.",
                 "Desde el principio estaba con Dios.",
                 "Por medio de ella Dios hizo todas las cosas; nada de lo que existe fue hecho sin ella.",
                 "En ella estaba la vida, y esa vida era la luz de todos."],
                ["Al tercer día hubo una boda en Caná de Galilea, y la madre de Jesús estaba allí.",
                 "También Jesús y sus discípulos habían sido invitados a la boda.",
                 "Cuando se acabó el vino, la madre de Jesús le dijo: «Ya no tienen vino».",
                 "Jesús dijo a los sirvientes: «Llenen de agua las tinajas», y las llenaron hasta arriba."],
            ],
        },
        "headers": {("Gen", 1, 1): "La creación", ("Gen", 2, 1): "El día de descanso",
                    ("Gen", 3, 1): "La serpiente en el jardín", ("Exod", 1, 1): "Israel en Egipto",
                    ("Exod", 2, 1): "El nacimiento de Moisés", ("Ps", 1, 1): "Los dos caminos",
                    ("Ps", 2, 1): "El rey elegido por el Señor", ("Matt", 1, 1): "La familia de Jesús",
                    ("Matt", 2, 1): "La visita de los sabios", ("John", 1, 1): "La Palabra de vida",
                    ("John", 2, 1): "La boda en Caná"},
        "notes": {("Gen", 1, 1): ("los cielos y la tierra", "<i>los cielos y la tierra</i>: es decir, todo lo que existe."),
                  ("Gen", 1, 2): ("las aguas profundas", "<i>las aguas profundas</i>: el mar que cubría toda la tierra."),
                  ("Matt", 1, 1): ("Mesías", "<i>Mesías</i>: el ungido, el rey que Dios prometió."),
                  ("John", 1, 1): ("la Palabra", "<i>la Palabra</i>: en griego, <b>logos</b>.")},
        "categories": [("Fe", "ic_fe", [("John", 1, 1, 3), ("Gen", 1, 1, 1)]),
                       ("Esperanza", "ic_esperanza", [("Ps", 1, 3, 3), ("John", 1, 4, 4)]),
                       ("Sabiduría", "ic_sabiduria", [("Ps", 1, 1, 2)]),
                       ("Familia", "ic_familia", [("Exod", 2, 1, 2), ("Matt", 1, 2, 2)])],
    },
    "fra": {
        "file": "france.sqlite3",
        "books": ["Genèse", "Exode", "Psaumes", "Matthieu", "Jean"],
        "text": {
            "Gen": [
                ["Au commencement, Dieu fit les cieux et la terre.",
                 "La terre était sans forme et vide, et l'obscurité couvrait les eaux profondes.",
                 "Alors Dieu dit : « Que la lumière soit ! », et la lumière se mit à briller.",
                 "Dieu vit que la lumière était bonne, et il la sépara de l'obscurité.",
                 "Il appela la lumière jour et l'obscurité nuit ; le soir passa, le matin vint : ce fut le premier jour.",
                 "Dieu dit : « Qu'une voûte sépare les eaux d'en haut des eaux d'en bas. »"],
                ["Ainsi furent achevés les cieux et la terre, avec tout ce qu'ils contiennent.",
                 "Le septième jour, Dieu se reposa de tout le travail qu'il avait fait.",
                 "Dieu bénit le septième jour et en fit un jour saint.",
                 "Voici l'histoire de la naissance des cieux et de la terre."],
                ["Le serpent était le plus rusé de tous les animaux des champs.",
                 "Il demanda à la femme : « Dieu vous a-t-il vraiment interdit de manger de tous les arbres ? »",
                 "La femme répondit : « Nous pouvons manger du fruit des arbres du jardin,",
                 "mais pas de l'arbre qui est au milieu, sinon nous mourrions. »"],
            ],
            "Exod": [
                ["Voici les noms des fils d'Israël qui descendirent en Égypte avec Jacob.",
                 "Joseph mourut, ainsi que tous ses frères et toute cette génération.",
                 "Mais les Israélites eurent beaucoup d'enfants et devinrent très nombreux.",
                 "Puis un nouveau roi, qui n'avait pas connu Joseph, se mit à régner sur l'Égypte."],
                ["Un homme de la famille de Lévi épousa une femme de sa propre tribu.",
                 "Elle eut un fils et, voyant combien il était beau, elle le cacha pendant trois mois.",
                 "Quand elle ne put plus le cacher, elle fit une corbeille de joncs et l'y déposa.",
                 "La sœur de l'enfant se tint à distance pour voir ce qui lui arriverait."],
            ],
            "Ps": [
                ["Heureux celui qui ne suit pas les conseils des méchants.",
                 "Il aime la loi du Seigneur et y pense jour et nuit.",
                 "Il est comme un arbre planté près des ruisseaux, qui donne son fruit en sa saison.",
                 "Les méchants ne sont pas ainsi ; ils sont comme la paille que le vent emporte."],
                ["Pourquoi les nations s'agitent-elles, et les peuples font-ils des projets inutiles ?",
                 "Les rois de la terre se dressent contre le Seigneur et contre son élu.",
                 "« Brisons leurs chaînes, disent-ils, et débarrassons-nous de leurs cordes. »",
                 "Celui qui siège dans le ciel rit ; le Seigneur se moque d'eux."],
            ],
            "Matt": [
                ["Voici la liste des ancêtres de Jésus le Messie, descendant de David et d'Abraham.",
                 "Abraham fut le père d'Isaac, Isaac de Jacob, et Jacob de Juda et de ses frères.",
                 "Juda fut le père de Pérets et de Zérah, dont la mère était Tamar.",
                 "Pérets fut le père de Hetsron, et Hetsron de Ram."],
                ["Jésus naquit à Bethléem de Judée au temps du roi Hérode, et des sages vinrent de l'orient.",
                 "Ils demandèrent : « Où est le roi des Juifs qui vient de naître ? Nous avons vu son étoile et nous venons l'adorer. »",
                 "Quand le roi Hérode l'apprit, il fut inquiet, et tout Jérusalem avec lui.",
                 "Il réunit les chefs des prêtres et les maîtres de la loi et leur demanda où devait naître le Messie."],
            ],
            "John": [
                ["Au commencement était la Parole ; la Parole était avec Dieu, et la Parole était Dieu.",
                 "Elle était avec Dieu au commencement.",
                 "Tout a été fait par elle ; rien de ce qui existe n'a été fait sans elle.",
                 "En elle était la vie, et cette vie était la lumière de tous."],
                ["Le troisième jour, il y eut un mariage à Cana en Galilée, et la mère de Jésus était là.",
                 "Jésus et ses disciples avaient aussi été invités au mariage.",
                 "Quand le vin manqua, la mère de Jésus lui dit : « Ils n'ont plus de vin. »",
                 "Jésus dit aux serviteurs : « Remplissez d'eau les jarres », et ils les remplirent jusqu'au bord."],
            ],
        },
        "headers": {("Gen", 1, 1): "La création", ("Gen", 2, 1): "Le jour du repos",
                    ("Gen", 3, 1): "Le serpent dans le jardin", ("Exod", 1, 1): "Israël en Égypte",
                    ("Exod", 2, 1): "La naissance de Moïse", ("Ps", 1, 1): "Les deux chemins",
                    ("Ps", 2, 1): "Le roi choisi par le Seigneur", ("Matt", 1, 1): "La famille de Jésus",
                    ("Matt", 2, 1): "La visite des sages", ("John", 1, 1): "La Parole de vie",
                    ("John", 2, 1): "Le mariage à Cana"},
        "notes": {("Gen", 1, 1): ("les cieux et la terre", "<i>les cieux et la terre</i> : c'est-à-dire tout ce qui existe."),
                  ("Gen", 1, 2): ("les eaux profondes", "<i>les eaux profondes</i> : la mer qui couvrait toute la terre."),
                  ("Matt", 1, 1): ("Messie", "<i>Messie</i> : l'oint, le roi que Dieu avait promis."),
                  ("John", 1, 1): ("la Parole", "<i>la Parole</i> : en grec, <b>logos</b>.")},
        "categories": [("Foi", "ic_fe", [("John", 1, 1, 3), ("Gen", 1, 1, 1)]),
                       ("Espérance", "ic_esperanza", [("Ps", 1, 3, 3), ("John", 1, 4, 4)]),
                       ("Sagesse", "ic_sabiduria", [("Ps", 1, 1, 2)]),
                       ("Famille", "ic_familia", [("Exod", 2, 1, 2), ("Matt", 1, 2, 2)])],
    },
    "por": {
        "file": "portugues.sqlite3",
        "books": ["Gênesis", "Êxodo", "Salmos", "Mateus", "João"],
        "text": {
            "Gen": [
                ["No princípio Deus fez os céus e a terra.",
                 "A terra não tinha forma e estava vazia, e a escuridão cobria as águas profundas.",
                 "Então Deus disse: «Haja luz!», e a luz começou a brilhar.",
                 "Deus viu que a luz era boa, e a separou da escuridão.",
                 "À luz chamou dia e à escuridão noite; passou a tarde e veio a manhã: o primeiro dia.",
                 "Deus disse: «Que uma abóbada separe as águas de cima das águas de baixo»."],
                ["Assim ficaram prontos os céus e a terra, com tudo o que há neles.",
                 "No sétimo dia Deus descansou de todo o trabalho que tinha feito.",
                 "Deus abençoou o sétimo dia e fez dele um dia santo.",
                 "Esta é a história de como vieram a existir os céus e a terra."],
                ["A serpente era o mais astuto de todos os animais do campo.",
                 "Ela perguntou à mulher: «Deus disse mesmo que vocês não podem comer de nenhuma árvore?»",
                 "A mulher respondeu: «Podemos comer do fruto das árvores do jardim,",
                 "mas não da árvore que está no meio dele, senão morreremos»."],
            ],
            "Exod": [
                ["Estes são os nomes dos filhos de Israel que foram para o Egito com Jacó.",
                 "José e todos os seus irmãos morreram, e toda aquela geração passou.",
                 "Mas os israelitas tiveram muitos filhos e se tornaram muito numerosos.",
                 "Então começou a governar o Egito um novo rei, que não tinha conhecido José."],
                ["Um homem da família de Levi casou com uma mulher da sua própria tribo.",
                 "Ela teve um filho e, vendo como era bonito, escondeu-o durante três meses.",
                 "Quando já não podia escondê-lo, fez um cesto de juncos e o colocou nele.",
                 "A irmã dele ficou de longe para ver o que lhe aconteceria."],
            ],
            "Ps": [
                ["Feliz quem não segue o conselho dos maus.",
                 "Essa pessoa tem prazer na lei do Senhor e pensa nela dia e noite.",
                 "É como uma árvore plantada junto aos riachos, que dá o seu fruto no tempo certo.",
                 "Os maus não são assim; são como a palha que o vento leva."],
                ["Por que as nações se agitam e os povos fazem planos inúteis?",
                 "Os reis da terra se levantam contra o Senhor e contra o seu escolhido.",
                 "«Quebremos as suas correntes», dizem eles, «e joguemos fora as suas cordas.»",
                 "Aquele que está sentado no céu ri; o Senhor zomba deles."],
            ],
            "Matt": [
                ["Este é o registro da família de Jesus, o Messias, filho de Davi, filho de Abraão.",
                 "Abraão foi pai de Isaque, Isaque de Jacó, e Jacó de Judá e dos seus irmãos.",
                 "Judá foi pai de Perez e de Zerá, cuja mãe foi Tamar.",
                 "Perez foi pai de Hezrom, e Hezrom de Rão."],
                ["Jesus nasceu em Belém da Judeia quando Herodes era rei, e uns sábios vieram do oriente.",
                 "Eles perguntaram: «Onde está o rei dos judeus que acaba de nascer? Vimos a sua estrela e viemos adorá-lo.»",
                 "Quando o rei Herodes ouviu isso, ficou perturbado, e toda Jerusalém com ele.",
                 "Ele chamou os chefes dos sacerdotes e os mestres da lei e perguntou onde o Messias nasceria."],
            ],
            "John": [
                ["No princípio era a Palavra, a Palavra estava com Deus, e a Palavra era Deus.",
                 "Ela estava com Deus no princípio.",
                 "Por meio dela todas as coisas foram feitas; nada do que existe foi feito sem ela.",
                 "Nela estava a vida, e essa vida era a luz de todos."],
                ["No terceiro dia houve um casamento em Caná da Galileia, e a mãe de Jesus estava lá.",
                 "Jesus e os seus discípulos também tinham sido convidados para o casamento.",
                 "Quando o vinho acabou, a mãe dele lhe disse: «Eles não têm mais vinho.»",
                 "Jesus disse aos servos: «Encham as talhas com água», e eles as encheram até a borda."],
            ],
        },
        "headers": {("Gen", 1, 1): "A criação", ("Gen", 2, 1): "O dia de descanso",
                    ("Gen", 3, 1): "A serpente no jardim", ("Exod", 1, 1): "Israel no Egito",
                    ("Exod", 2, 1): "O nascimento de Moisés", ("Ps", 1, 1): "Os dois caminhos",
                    ("Ps", 2, 1): "O rei escolhido pelo Senhor", ("Matt", 1, 1): "A família de Jesus",
                    ("Matt", 2, 1): "A visita dos sábios", ("John", 1, 1): "A Palavra da vida",
                    ("John", 2, 1): "O casamento em Caná"},
        "notes": {("Gen", 1, 1): ("os céus e a terra", "<i>os céus e a terra</i>: isto é, tudo o que existe."),
                  ("Gen", 1, 2): ("as águas profundas", "<i>as águas profundas</i>: o mar que cobria toda a terra."),
                  ("Matt", 1, 1): ("Messias", "<i>Messias</i>: o ungido, o rei que Deus prometeu."),
                  ("John", 1, 1): ("a Palavra", "<i>a Palavra</i>: em grego, <b>logos</b>.")},
        "categories": [("Fé", "ic_fe", [("John", 1, 1, 3), ("Gen", 1, 1, 1)]),
                       ("Esperança", "ic_esperanza", [("Ps", 1, 3, 3), ("John", 1, 4, 4)]),
                       ("Sabedoria", "ic_sabiduria", [("Ps", 1, 1, 2)]),
                       ("Família", "ic_familia", [("Exod", 2, 1, 2), ("Matt", 1, 2, 2)])],
        "download": True,
    },
}

# Daily verses: (book, chapter, verse) picked for every Bible code of listaBiblia.json
DAILY = [("Gen", 1, 3), ("Ps", 1, 3), ("John", 1, 4)]


def numbered(text):
    """(book, chapter, verse) -> (global number, text), numbered in canonical order from 1."""
    out, number = {}, 0
    for osis in OSIS:
        for c, verses in enumerate(text[osis], 1):
            for v, content in enumerate(verses, 1):
                number += 1
                out[(osis, c, v)] = (number, content)
    return out


def write_bible(code, bible, path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for sql in SCHEMA:
        db.execute(sql)
    text, verses = bible["text"], numbered(bible["text"])
    for n, (osis, human) in enumerate(zip(OSIS, bible["books"]), 1):
        db.execute("INSERT INTO books VALUES (?, ?, ?, ?, ?)", (osis, human, len(text[osis]), code, n))
    for (osis, c, v), (number, content) in verses.items():
        db.execute("INSERT INTO verses VALUES (?, ?, ?, ?, ?)", (number, osis, c, v, content))
    for (osis, c, v), title in bible["headers"].items():
        db.execute("INSERT INTO headers VALUES (?, ?, ?, ?)", (osis, c, v, title))
    for marker, ((osis, c, v), (words, note)) in enumerate(bible["notes"].items(), 1):
        content = verses[(osis, c, v)][1]
        # the marker goes right after the words; pos is 1-based
        pos = content.index(words) + len(words) + 1
        db.execute("INSERT INTO footnotes VALUES (?, ?, ?, ?)", (osis, c, v, note))
        db.execute("INSERT INTO footnote_markers VALUES (?, ?, ?, ?, ?, ?)", (marker, pos, "[a]", osis, c, v))
    number = 0
    for theme, image, ranges in bible["categories"]:
        db.execute("INSERT INTO categories VALUES (?, ?)", (theme, image))
        for osis, c, first, last in ranges:
            number += 1
            db.execute("INSERT INTO verse_by_category VALUES (?, ?, ?, ?, ?, ?)", (osis, c, first, last, number, theme))
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()


def main():
    books, daily = [], []
    for code, bible in BIBLES.items():
        # a downloadable Bible is only served; the bundled ones ship in the assets and are served too
        path = os.path.join(SERVED if bible.get("download") else ASSETS, bible["file"])
        write_bible(code, bible, path)
        with zipfile.ZipFile(os.path.join(SERVED, bible["file"].replace(".sqlite3", ".zip")), "w", zipfile.ZIP_DEFLATED) as z:
            z.write(path, bible["file"])
        if bible.get("download"):
            os.remove(path)
        text, verses = bible["text"], numbered(bible["text"])
        for n, (osis, human) in enumerate(zip(OSIS, bible["books"]), 1):
            books.append({"osis": osis, "human": human, "chapters": len(text[osis]), "version": code, "number": n})
        for day, key in enumerate(DAILY, 1):
            number, content = verses[key]
            human = bible["books"][OSIS.index(key[0])]
            daily.append({"verse_id": number, "code": code, "verse_content": content,
                          "verse_direction": f"{human} {key[1]}:{key[2]}", "dayNumber": day, "selected": False})
    for name, data in (("books.json", books), ("VersosDiarios.json", daily)):
        with open(os.path.join(ASSETS, name), "w", encoding="utf-8") as f:
            json.dump(data, f, ensure_ascii=False, indent=1)
            f.write("\n")


if __name__ == "__main__":
    main()
