-- The XMPP server the chat tests log in to: this machine only (loopback), no encryption, two
-- test accounts made by .ci/xmpp-start.sh; the rent server stand-in makes the accounts it hands out
-- by in-band registration. Data and log go to $XMPP_DATA (default /tmp/rentcustomer-xmpp).
run_as_root = true
local data = ENV_XMPP_DATA or "/tmp/rentcustomer-xmpp"
data_path = data
pidfile = data .. "/prosody.pid"
certificates = data .. "/certs"
log = { info = data .. "/prosody.log", error = data .. "/prosody.err" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
http_ports = { }
https_ports = { }
legacy_ssl_ports = { }

modules_enabled = { "roster", "saslauth", "disco", "ping", "offline", "posix", "register" }
modules_disabled = { "s2s", "tls", "c2s_timeout" }
authentication = "internal_hashed"
storage = "internal"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

VirtualHost "localhost"
