// Stand-in for Koin's StringQualifier (minified ke.b_2).
package ke

class b_2(@JvmField val a: String)
