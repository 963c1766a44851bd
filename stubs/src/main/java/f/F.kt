// Stand-in for AppCompatActivity under a minified name (f.h_2).
package f

import androidx.appcompat.app.AppCompatActivity

open class h_2 : AppCompatActivity()
