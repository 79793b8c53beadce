/*
 * Registers six login-group routes in the route table passed to loadInto. Three declare extras;
 * the other three take none, shown by a null parameter map. Each key keeps its mixed case, while
 * the third argument holds the lower-cased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.abegal.login.ui.PassWordOrVerifiableCodeActivity;
import com.ixretro.abegal.login.ui.ResetPassWordActivity;
import com.ixretro.abegal.login.ui.SetPassWordActivity;
import com.ixretro.abegal.login.ui.TPBindingActivity;
import com.ixretro.abegal.login.ui.privacy_policy.PrivacyPolicyActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is spelled LoginAvtivity, and the map is keyed by this exact string even though the
    // class is LoginActivity. Any lookup must use the same spelling.
    atlas.put("/login/LoginAvtivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginavtivity", "login", null, -1, Integer.MIN_VALUE));
    // Type is declared with code 3, while the other four extras use 8. setPassWordType is also
    // declared on SetPassWordActivity with the same code.
    atlas.put("/login/PassWordOrVerifiableCodeActivity", RouteMeta.build(RouteType.ACTIVITY, PassWordOrVerifiableCodeActivity.class, "/login/passwordorverifiablecodeactivity", "login", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("Email", 8); put("setPassWordType", 8); put("CountryNum", 8); put("Mobile", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/PrivacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/login/privacypolicyactivity", "login", null, -1, Integer.MIN_VALUE));
    // Declares Type with code 3, the same name and code as on PassWordOrVerifiableCodeActivity.
    atlas.put("/login/ResetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPassWordActivity.class, "/login/resetpasswordactivity", "login", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("account", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/SetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPassWordActivity.class, "/login/setpasswordactivity", "login", new java.util.HashMap<String, Integer>(){{put("setPassWordType", 8); put("carrierCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/TPBindingActivity", RouteMeta.build(RouteType.ACTIVITY, TPBindingActivity.class, "/login/tpbindingactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
