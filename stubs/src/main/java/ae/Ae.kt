// Stand-in for koin-android's AndroidLogger (minified ae.a_2), at level INFO.
package ae

class a_2 : he.c_2(he.b_2.INFO)
