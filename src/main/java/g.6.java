import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable
{
		public static int m_bI;
		public static a[] m_aar_ca;
		public static a m_bca;
		public static int m_fI;
		public static int[] m_iar_I = new int[6];
		public static int m_xI = -1;
		public static int m_zI;
		public static byte[] m_ear_B;
		public static int m_BI;
		public static int m_NI;
		public static short[] m_dar_S;
		public static byte[] m_lar_B;
		public static int m_OI;
		public static d[] m_bar_cd;
		public static int m_PI;
		public static int m_QI;
		public static boolean m_kZ;
		public static d m_bcd;
		public static int m_TI;
		public static boolean m_lZ;
		public static int m_UI;
		public static int m_VI;
		public static short[] m_gar_S;
		public static short[] m_har_S;
		public static short m_aS;
		public static int m_WI;
		public static int m_XI;
		public static int m_YI;
		public static int m_ZI;
		public static byte[] m_par_B;
		public static int[] m_rar_I;
		public static int m_aaI;
		public static int m_abI;
		public static boolean m_mZ;
		public static boolean m_nZ;
		public static int m_acI;
		public static byte m_bB;
		public static byte m_cB;
		public static byte[] m_rar_B;
		public static d m_ccd;
		public static int m_apI;
		public static int m_arI;
		public static int m_asI;
		public static int m_atI;
		public static d m_ecd;
		public static d m_fcd;
		public static int m_avI;
		public static int m_awI;
		public static int m_axI;
		public static int m_ayI;
		public static int m_azI;
		public static int m_aAI;
		public static int m_aBI;
		public static int m_aFI;
		public static int m_aGI;
		public static int m_aHI;
		public static int m_aII;
		public static int m_aKI;
		public static int m_aVI;
		public static byte m_eB;
		public static byte m_fB;
		public static int m_bgI;
		public static int m_biI;
		public static final int[] m_Aar_I;
		public static int m_bkI;
		public static int m_bsI;
		public static d[] m_car_cd;
		public static int m_buI;
		public static d[] m_dar_cd;
		public static int m_bvI;
		public static int m_bDI;
		public static d[] m_lar_cd;
		public static boolean m_EZ;
		public static int m_bOI;
		public static int m_bPI;
		public static int m_bQI;
		public static boolean m_FZ;
		public static boolean m_GZ;
		public static boolean m_HZ;
		public static int m_bSI;
		public static int m_bYI;
		public static int m_bZI;

		private static void _DV() {
				m_lZ = false;
				if ( m_kZ && ((m_bZI & 1) != 0) ) {
						m_lZ = true;
						while ( !_aZ() ) {
								m_UI = 0;
						}
						_AV();
						_EV();
						m_lZ = false;
				} else {
						if ( m_TI < 16 ) {
								m_TI += 2;
								m_aVI += 12;
								m_bgI = 27 + m_TI;
								if ( m_bgI < 27 ) {
										m_bgI = 27;
								}
								m_biI = 246 - 2 * m_TI;
								m_fcd.m_bI -= 512;
						}
						if ( (m_BI != -1) && (16 != m_TI) ) {
								int delta = 16 - m_TI;
								m_TI = 16;
								m_aVI = 96;
								m_bgI = 27 + m_TI;
								m_biI = 246 - 2 * m_TI;
								m_fcd.m_bI -= delta << 8;
								m_bI |= 1;
						}
						if ( m_VI < m_UI ) {
								if ( m_BI == -1 ) {
										_BV();
								}
								_xV();
								if ( m_apI != 110 ) {
										m_BI = -1;
										m_VI ++;
										_kIV( 110 );
										_BV();
								}
						} else {
								m_UI = 0;
								if ( _aZ() ) {
										_AV();
								}
						}
				}
		}
	

		private static void _acGraphicsZV(Graphics graphics, boolean highlight) {
				int i;
				for ( i = 0; i < m_OI; i ++ ) {
						d obj = m_bar_cd[i];
						if ( (obj != null) && (obj.m_aB != 18 || m_atI == 1) && obj.m_cB < 6 ) {
								obj._acGraphicsV( graphics );
						}
				}
				_DcGraphicsV( graphics );
				if ( highlight ) {
						for ( i = 0; i < m_buI; i ++ ) {
								if ( (m_aS != -1) && (m_car_cd[i].m_dS == m_aS) ) {
										m_car_cd[i]._acGraphicsIV( graphics, 6 );
								}
						}
				}
				for ( i = 0; i < m_OI; i ++ ) {
						d obj = m_bar_cd[i];
						if ( (obj != null) && (obj.m_aB != 18 || m_atI == 1) && obj.m_cB >= 6 ) {
								obj._acGraphicsV( graphics );
						}
				}
				_tcGraphicsV( graphics );
		}
	

		private static void _mcGraphicsV(Graphics graphics) {
				if ( m_BI != -1 ) {
						if ( (m_bI & 1) != 0 ) {
								_vcGraphicsV( graphics );
								_acGraphicsZV( graphics, true );
						}
						m_bI &= -2;
						graphics.setClip( 0, 0, 240, 320 );
						graphics.setColor( m_avI );
						graphics.fillRect( 0, 0, 240, m_bgI );
						graphics.setClip( 0, m_bgI, 240, m_biI );
						_jcGraphicsV( graphics );
				} else {
						_vcGraphicsV( graphics );
						graphics.setClip( 0, 0, 240, 320 );
						graphics.setColor( m_avI );
						graphics.fillRect( 0, 0, 240, m_bgI );
						graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
						graphics.setClip( 0, m_bgI, 240, m_biI );
						_acGraphicsZV( graphics, false );
						graphics.setClip( 0, 0, 240, 320 );
				}
				if ( m_kZ && (m_aBI <= 0) ) {
						graphics.setClip( 0, 0, 240, 320 );
						m_bca._aIV( 0 );
						m_bca._acGraphicsar_BIIIV( graphics, _aIar_B( 53 ), 120, m_bgI - 26, 17 );
				}
		}
	

		public static void _aIIIV(int command, int arg1, int arg2) {
				switch ( command ) {
				case -8: {
						_gV();
						break;
				}
				case -6: {
						m_eB = 15;
						if ( m_bkI == 2 ) {
								m_fB = 6;
						}
						break;
				}
				case -4: {
						_cZV( false );
						break;
				}
				case -3: {
						_ahV();
						break;
				}
				case -1: {
						_ZV();
						break;
				}
				case 0: {
						int i;
						for ( i = m_UI; i < 20; i ++ ) {
								m_gar_S[i] = (short)arg1;
						}
						break;
				}
				case 2: {
						m_har_S[m_UI] = (short)arg1;
						m_UI ++;
						m_VI = 0;
						break;
				}
				case 10: {
						_aBV( (byte)arg1 );
						break;
				}
				case 15: {
						int i;
						for ( i = 0; i < m_zI; i ++ ) {
								if ( m_ear_B[i] == arg1 ) {
										_aIV( i );
								}
						}
						break;
				}
				case 16: {
						int i;
						for ( i = 0; i < m_zI; i ++ ) {
								if ( m_ear_B[i] < m_aKI ) {
										_aIV( i );
								}
						}
						m_aKI = arg1;
						break;
				}
				case 30: {
						_fIIV( arg1, arg2 );
						break;
				}
				case 31: {
						byte sound = -1;
						switch ( arg2 ) {
								case 0: {
										sound = 64;
										break;
								}
								case 1: {
										sound = 65;
										break;
								}
								default: {
										break;
								}
						}
						_aIIIZV( arg1, 20, sound, false );
						break;
				}
				case 32: {
						_fV();
						break;
				}
				case 35: {
						int i;
						for ( i = 0; i < m_PI; i ++ ) {
								_jIV( m_QI + i );
						}
						for ( i = 0; i < m_NI; i ++ ) {
								if ( m_dar_S[i] == arg1 ) {
										m_aS = -1;
										m_BI = -1;
										m_UI = 0;
										int j;
										for ( j = 0; j < 20; j ++ ) {
												m_gar_S[j] = -1;
										}
										// start index is the sum of the sizes of all preceding groups
										int offset = 0;
										for ( j = 0; j < i; j ++ ) {
												offset += m_lar_B[j];
										}
										m_QI = offset;
										m_PI = m_lar_B[i];
										for ( j = 0; j < m_PI; j ++ ) {
												_dIZV( m_QI + j, false );
										}
								}
						}
						break;
				}
				case 70: {
						m_bOI = 16711680;
						m_FZ = true;
						m_bPI = 0;
						m_bQI = 0;
						m_EZ = true;
						break;
				}
				case 71: {
						m_FZ = false;
						m_bOI = 0;
						m_bPI = 0;
						m_bQI = 0;
						m_EZ = false;
						break;
				}
				case 75: {
						m_EZ = true;
						if ( arg2 == 0 ) {
								m_bPI = arg1 << 24;
								m_bOI = m_bPI;
								m_bQI = 0;
						} else {
								m_bOI = 0;
								m_bPI = 14680064;
								m_bQI = (m_bPI - m_bOI) / arg2;
						}
						break;
				}
				case 81: {
						int frame = 20;
						if ( 20 >= d.m_qI ) {
								frame = d.m_qI - 1;
						}
						m_ecd._eIV( frame );
						break;
				}
				case 100: {
						int i;
						for ( i = 0; i < m_buI; i ++ ) {
								d obj = m_car_cd[i];
								if ( (obj != null) && (obj.m_dB == 16) ) {
										obj._iV();
										break;
								}
						}
						break;
				}
				case 110: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 262144;
						break;
				}
				case 111: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 524288;
						break;
				}
				case 112: {
						m_awI = 0;
						m_axI = 0;
						m_ayI = 0;
						m_azI = -1;
						m_aAI = -1;
						break;
				}
				case 113: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 262144;
						m_azI = arg1 << 8;
						m_aAI = arg2 << 8;
						break;
				}
				case 120: {
						_aIZV( arg1, false );
						break;
				}
				case 121: {
					_aIIV( arg1, m_iar_I[arg1] );
					m_bI |= 4;
					break;
				}
				case 122: {
						if ( (arg1 < 4) && (m_iar_I[arg1] > 0) ) {
								m_xI = arg1;
						}
						m_bI |= 4;
						break;
				}
				case 150: {
						_lIV( 2 );
						break;
				}
				case 151: {
						if ( !m_lZ ) {
								_fIV( 4 );
						}
						break;
				}
				case 152: {
						if ( !m_lZ ) {
								_fIV( 5 );
						}
						break;
				}
				case 153: {
						if ( !m_lZ ) {
								_fIV( 3 );
						}
						break;
				}
				case 160: {
						_lIV( 10 );
						m_aFI = arg1;
						m_aGI = arg2;
						m_aHI = 0;
						m_aII = 0;
						break;
				}
				case 170: {
						if ( !m_mZ ) {
								m_mZ = true;
								m_acI = 900;
						}
						break;
				}
				case 171: {
						_lIV( 5 );
						break;
				}
				case 180: {
						if ( m_GZ ) {
								m_bSI = (byte)arg1;
						}
						break;
				}
				case 181: {
						m_GZ = false;
						break;
				}
				case 182: {
						m_HZ = true;
						break;
				}
				case 183: {
						m_HZ = false;
						break;
				}
				case 200: {
						_aaV();
						_aar_BIV( _aIar_B( 44 ), 20 );
						break;
				}
				default: {
						break;
				}
				}
		}
	

		private static void _EV() {
				_adV();
				m_TI = 0;
				m_aVI = 0;
				m_bgI = 27;
				m_biI = 246;
				m_fcd.m_bI -= 4096;
				m_bI = -1;
				m_ccd = m_bcd;
				_dcdV( m_bcd );
				_kIV( 0 );
		}
	

		private static void _ncGraphicsV(Graphics graphics) {
				_vcGraphicsV( graphics );
				graphics.setClip( 0, 0, 240, 320 );
				graphics.setColor( m_avI );
				graphics.fillRect( 0, 0, 240, m_bgI );
				graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
				graphics.setClip( 0, m_bgI, 240, m_biI );
				_DcGraphicsV( graphics );
				_tcGraphicsV( graphics );
		}
	

		public static void _aIIIIV(int targetId, int action, int param1, int param2) {
				int i;
				for ( i = 0; i < m_buI; i ++ ) {
						if ( (m_car_cd[i] != null) && (m_car_cd[i].m_dS == targetId) ) {
								m_car_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				for ( i = 0; i < m_bvI; i ++ ) {
						if ( m_dar_cd[i].m_dS == targetId ) {
								m_dar_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				for ( i = 0; i < m_bDI; i ++ ) {
						if ( (m_lar_cd[i] != null) && (m_lar_cd[i].m_dS == targetId) ) {
								m_lar_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				// otherwise the id names an area: forward the action to matching objects inside it
				for ( i = 0; i < d.m_iI; i ++ ) {
						if ( d.m_dar_I[i] == targetId ) {
								int j;
								for ( j = 0; j < m_buI; j ++ ) {
										d obj = m_car_cd[j];
										if ( (obj != null) && (obj.m_aI >= d.m_ear_I[i]) && (obj.m_aI <= d.m_gar_I[i]) && (obj.m_bI >= d.m_far_I[i]) && (obj.m_bI <= d.m_har_I[i]) ) {
												if ( obj.m_dB == 89 ) {
														if ( action == 60 ) {
																obj._aIIIV( 20, -1, -1 );
														} else if ( action == 61 ) {
																obj._aIIIV( 21, -1, -1 );
														} else if ( (action == 22) || (action == 23) ) {
																obj._aIIIV( action, param1, param2 );
														}
												}
												if ( obj.m_dB == 80 ) {
														if ( action == 62 ) {
																obj._aIIIV( 20, -1, -1 );
														} else if ( action == 63 ) {
																obj._aIIIV( 21, -1, -1 );
														} else if ( (action == 22) || (action == 23) ) {
																obj._aIIIV( action, param1, param2 );
														}
												}
										}
								}
								break;
						}
				}
		}
	

		private static void _FV() {
				m_abI = 50;
				m_ecd._dV();
				m_arI = 0;
				_kIV( 2 );
				m_WI = 10;
				m_XI = 120 + _cII( 60 );
				m_YI = 0;
				m_ZI = 0;
				m_aaI = 0;
				m_par_B = null;
		}
	

		private static void _GV() {
				if ( m_abI > 0 ) {
						m_abI --;
				}
				if ( (m_WI == m_XI) && (m_YI == 0) ) {
						m_arI ++;
						if ( m_arI > 20 ) {
								m_aaI ++;
								if ( m_aaI >= m_rar_I.length ) {
										int i;
										m_aaI = m_rar_I.length - 1;
										_kIV( 10 );
										m_aFI = 131;
										m_aGI = 40;
										m_aHI = 0;
										m_aII = 0;
										for ( i = 0; i < m_Aar_I.length; i ++ ) {
												if ( m_Aar_I[i] == m_atI ) {
														if ( m_asI < i + 1 ) {
																m_asI = i + 1;
																m_bsI = i;
														}
														break;
												}
										}
								}
								m_arI = 0;
						}
				} else {
						if ( m_YI != 0 ) {
								m_par_B = null;
						}
						if ( m_fI % 10 == 0 ) {
								m_par_B = null;
						}
						if ( Math.abs( m_WI - m_XI ) < 10 ) {
								m_WI += m_YI / 2;
								m_YI += m_ZI / 2;
						} else {
								m_WI += m_YI / 2;
								m_YI += m_ZI;
						}
						if ( m_WI < 1 ) {
								m_WI = 1;
								m_YI = 0;
								m_ZI = 0;
						}
						if ( m_WI > 238 ) {
								m_WI = 238;
								m_YI = 0;
								m_ZI = 0;
						}
						if ( (m_bZI & 4112) != 0 ) {
								m_YI = -2;
								m_ZI = 0;
						} else if ( (m_bZI & 8256) != 0 ) {
								m_YI = 2;
								m_ZI = 0;
						} else if ( (m_bYI & 4112) != 0 ) {
								m_ZI -= 4;
						} else if ( (m_bYI & 8256) != 0 ) {
								m_ZI += 4;
						} else {
								m_ZI = 4 * m_ZI / 5;
								m_YI = 4 * m_YI / 5;
						}
				}
		}
	

		private static void _ocGraphicsV(Graphics graphics) {
				graphics.setClip( 0, 0, 240, 320 );
				graphics.setColor( 0 );
				graphics.fillRect( 0, 0, 240, 40 );
				graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
				graphics.fillRect( 0, 140, 240, 40 );
				if ( m_abI > 0 ) {
						int centerY = (320 + m_bgI + m_biI) / 2;
						int frameCount = m_aar_ca[6]._aII( 15 );
						m_aar_ca[6]._acGraphicsIIIIIV( graphics, 15, m_abI % frameCount, 88, centerY, 0 );
						frameCount = m_aar_ca[6]._aII( 16 );
						m_aar_ca[6]._acGraphicsIIIIIV( graphics, 16, m_abI % frameCount, 152, centerY, 0 );
				}
				m_bca._aIV( 0 );
				graphics.setColor( 8421504 );
				int pos;
				for ( pos = 86; pos <= 106; pos += 2 ) {
						int x = 20 + 200 * (pos - 86) / 20;
						graphics.drawLine( x, 150, x, 155 );
						m_bca._acGraphicscStringIIIV( graphics, Integer.toString( pos ), x, 150, 33 );
				}
				for ( pos = 55; pos <= 160; pos += 10 ) {
						int x = 5 + 230 * (pos - 55) / 105;
						graphics.drawLine( x, 170, x, 165 );
						m_bca._acGraphicscStringIIIV( graphics, Integer.toString( pos ), x, 170, 17 );
				}
				m_aar_ca[41]._acGraphicsIIIIV( graphics, 0, 120, 244, 0 );
				for ( pos = 0; pos < 36; pos += 2 ) {
						int dotX = 120 + 22 * _eII( pos * 10 ) / 256;
						int dotY = 240 + 22 * _dII( pos * 10 ) / 256;
						graphics.setColor( 16711680 );
						graphics.fillRect( dotX - 1, dotY - 1, 2, 2 );
						graphics.setColor( 0 );
						graphics.drawRect( dotX - 2, dotY - 2, 3, 3 );
				}
				pos = 120 + 8 * _eII( 2 * m_WI ) / 256;
				int needleY = 240 + 8 * _dII( 2 * m_WI ) / 256 + 4;
				graphics.setColor( 16711680 );
				graphics.fillRect( pos - 1, needleY - 1, 2, 2 );
				int barColor = 8323072;
				if ( m_WI == m_XI ) {
						barColor = 32512;
				}
				int distance = Math.abs( m_WI - m_XI );
				graphics.setColor( 2 * barColor );
				graphics.drawLine( m_WI, 141, m_WI, 178 );
				graphics.setColor( barColor );
				graphics.drawLine( m_WI - 1, 142, m_WI - 1, 177 );
				graphics.drawLine( m_WI + 1, 142, m_WI + 1, 177 );
				if ( distance == 0 ) {
						if ( m_fI % 6 < 3 ) {
								m_bca._aar_BV( _aIar_B( 101 ) );
								int boxWidth = a.m_aI + 16;
								graphics.setColor( 16762368 );
								graphics.drawRect( (240 - boxWidth) / 2, 283, boxWidth, 15 );
								m_bca._aIV( 0 );
								m_bca._acGraphicsar_BIIIV( graphics, _aIar_B( 101 ), 120, 290, 3 );
								m_abI = 0;
						}
						byte[] text = _aIar_B( m_rar_I[m_aaI] );
						short[] lineBreaks = m_bca._aar_BIar_S( text, 232 );
						m_bca._aIV( 2 );
						m_bca._aar_Bar_SIIIIIV( text, lineBreaks, 120, 20, 0, -1, 3 );
				} else {
						if ( m_par_B == null ) {
								if ( distance < 10 ) {
										// close to the target: show one random word of the text between dots
										byte[] text = _aIar_B( 99 );
										int[] wordOffsets = new int[30];
										int wordCount = a._aar_BIIIar_II( text, 0, text.length, 32, wordOffsets );
										boolean flag = false;
										byte[] dots = "...".getBytes();
										m_par_B = dots;
										int i;
										for ( i = 0; i < 1; i ++ ) {
												int word;
												int start = wordOffsets[word = _cII( wordCount - 1 )];
												int end = wordOffsets[word + 1];
												m_par_B = _aar_Bar_Bar_B( m_par_B, _aar_BIIar_B( text, start, end ) );
												m_par_B = _aar_BcStringar_B( m_par_B, "..." );
										}
								} else {
										// far from the target: surround the text with a random number of dots
										byte[] buffer;
										byte[] prefix = buffer = new byte[_cII( 20 ) + 1];
										int i;
										for ( i = 0; i < buffer.length; i ++ ) {
												buffer[i] = 46;
										}
										byte[] suffix = buffer = new byte[_cII( 20 ) + 1];
										for ( i = 0; i < buffer.length; i ++ ) {
												buffer[i] = 46;
										}
										m_par_B = _aar_Bar_Bar_B( prefix, _aIar_B( 97 ) );
										_fIV( 2 );
										m_par_B = _aar_Bar_Bar_B( m_par_B, suffix );
								}
						}
						short[] lineBreaks = m_bca._aar_BIar_S( m_par_B, 232 );
						if ( distance < 10 ) {
								m_bca._aIV( 2 );
						} else {
								m_bca._aIV( 0 );
						}
						m_bca._aar_Bar_SIIIIIV( m_par_B, lineBreaks, 120, 20, 0, -1, 3 );
				}
				if ( _cZ() ) {
						graphics.setColor( 5219815 );
						int i;
						for ( i = 0; i < 4; i ++ ) {
								graphics.fillRect( 230 + i, 313 + i, 7 - 2 * i, 1 );
						}
				}
		}
	

		private static void _HV() {
				if ( m_mZ ) {
						m_ecd._dV();
						m_arI = 0;
						_kIV( 5 );
						m_rar_B = new byte[6];
						m_bB = 0;
						m_cB = -1;
						m_nZ = false;
						m_bZI = 0;
				}
		}
	
}
